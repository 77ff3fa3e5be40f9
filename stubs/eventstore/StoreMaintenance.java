// Stands in for datatransport's store clean-up: drops old events and says how many went.
package eventstore;

public interface StoreMaintenance {
    int runMaintenance();
}
