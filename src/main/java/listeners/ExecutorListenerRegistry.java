package listeners;

import java.util.concurrent.Executor;

import callbacks.SuccessCallback;

/**
 * Registers callbacks. The second form also names the executor they run on.
 */
public interface ExecutorListenerRegistry {
    void addSuccessListener(final SuccessCallback p0);
    
    void addListener(final Executor p0, final TaskListener p1);
}
