// Stands in for Firebase Messaging's topic subscriber: the queued topic operations and whether a sync is under way.
// With no server here, a sync takes the queued operations as done.
package v5;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class TopicSubscriber {
    public final Queue<String> store = new ConcurrentLinkedQueue<>();
    public boolean syncing;

    public synchronized void startSync(long delaySeconds) {
        syncing = true;
        ExecutorsRegistrar.a.get().schedule(this::sync, delaySeconds, TimeUnit.SECONDS);
    }

    private synchronized void sync() {
        store.clear();
        syncing = false;
    }
}
