// Stand-in for Play Core's queued completion listener (com.google.android.play.core.tasks): a
// listener and the executor it runs on.
package playtasks;

import java.util.concurrent.Executor;

public final class ListenerEntry<TResult> {
    final Executor executor;
    public final TaskCompleteListener listener;

    public ListenerEntry(Executor executor, TaskCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
