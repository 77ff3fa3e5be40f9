// Stands in for datatransport's TransportContext: a destination that events are stored and scheduled for.
package transport;

public final class TransportTarget {
}
