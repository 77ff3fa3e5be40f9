// Stand-in for Play Core's TaskExecutors (com.google.android.play.core.tasks).
package playtasks;

public final class MainExecutors {
    public static final TaskExecutor MAIN = new TaskExecutor();
}
