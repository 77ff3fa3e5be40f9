// Stands in for Firebase's Deferred; its Handler gets the provider once the value is there.
package deferred;

public interface DeferredValue {
    interface Handler<T> {
        void handle(ValueProvider<T> provider);
    }
}
