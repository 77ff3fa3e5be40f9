// Stands in for datatransport's WorkScheduler: schedules an upload for a context.
package scheduling;

import transport.TransportTarget;

public interface WorkScheduler {
    void schedule(TransportTarget target, int attempt);
}
