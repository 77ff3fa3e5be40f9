// Stand-in for Play Core's Task (com.google.android.play.core.tasks): completed once with a result
// or an exception; notifyListeners hands a completed task to each queued listener once, on its
// executor.
package playtasks;

import java.util.ArrayList;
import java.util.List;

public final class PendingTask<TResult> {
    public final List<ListenerEntry<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public void setResult(TResult value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public void setException(Exception e) {
        synchronized (this) {
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    public void notifyListeners() {
        List<ListenerEntry<TResult>> ready;
        synchronized (this) {
            if (!complete) return;
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ListenerEntry<TResult> entry : ready) {
            entry.executor.execute(() -> entry.listener.onTaskComplete(this));
        }
    }
}
