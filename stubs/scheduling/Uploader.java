// Stands in for datatransport's Uploader: the store in which it records the events it sent.
package scheduling;

import eventstore.EventStore;

public final class Uploader {
    public final EventStore eventStore;

    public Uploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
