// Stand-in for Play Core's TaskCompletionSource (com.google.android.play.core.tasks): the maker's
// side of a task.
package tasksource;

import playtasks.PendingTask;

public class TaskSource {
    public final PendingTask<Object> task = new PendingTask<>();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
