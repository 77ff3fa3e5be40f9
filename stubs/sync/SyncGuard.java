// Stands in for datatransport's SynchronizationGuard; a Section is the work run under it.
package sync;

public interface SyncGuard {
    interface Section<T> {
        T execute();
    }
}
