// Stands in for datatransport's SQLite event store: its row function and an event's metadata entry.
package eventstore;

public final class SqlEventStore {
    public interface Function<T, U> {
        U apply(T input);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
