// Stand-in for Play Core's OnCompleteListener (com.google.android.play.core.tasks).
package playtasks;

public interface TaskCompleteListener {
    void onTaskComplete(PendingTask task);
}
