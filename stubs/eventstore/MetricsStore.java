// Stands in for datatransport's ClientHealthMetricsStore: the dropped-event counts by log source.
package eventstore;

import java.util.Map;

public interface MetricsStore {
    Map<String, Long> loadMetrics();
}
