// Stands in for datatransport's WorkInitializer: the store whose contexts it schedules again, and the scheduler.
package scheduling;

import eventstore.EventStore;

public final class ContextRescheduler {
    public final EventStore eventStore;
    public final WorkScheduler scheduler;

    public ContextRescheduler(EventStore eventStore, WorkScheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }
}
