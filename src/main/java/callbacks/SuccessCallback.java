package callbacks;

/**
 * A callback registered through ExecutorListenerRegistry.addSuccessListener.
 */
public interface SuccessCallback {
}
