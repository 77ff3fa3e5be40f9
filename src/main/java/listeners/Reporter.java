package listeners;

public interface Reporter {
    /**
     * Gets a request's outcome: a result with status 0, or a failure message with status 2.
     */
    interface Listener {
        void report(Object value, int status);
    }
}
