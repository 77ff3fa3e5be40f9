package listeners;

/**
 * A listener registered through ExecutorListenerRegistry.addListener with its executor.
 */
public interface TaskListener {
}
