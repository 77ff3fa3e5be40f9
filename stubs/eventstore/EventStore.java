// Stands in for datatransport's EventStore: the contexts with pending events, and the record of handled events.
package eventstore;

import transport.TransportTarget;

public interface EventStore {
    Iterable<TransportTarget> loadContexts();

    void recordAll(Iterable<?> events);
}
