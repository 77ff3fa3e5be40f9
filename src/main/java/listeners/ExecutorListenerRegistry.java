/*
 * Registration points for a success callback and for a TaskListener run on a given Executor.
 */
package listeners;

import java.util.concurrent.Executor;

import callbacks.SuccessCallback;

public interface ExecutorListenerRegistry {
    void addSuccessListener(final SuccessCallback callback);
    
    void addListener(final Executor executor, final TaskListener listener);
}
