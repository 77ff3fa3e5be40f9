// Stands in for FirebaseApp: its context, its data-collection setting (made when first asked) and its deleted flag.
package core;

import android.content.Context;

import components.LazyValue;
import config.CollectionConfig;

public class AppInstance {
    public final Context context;
    public final LazyValue<CollectionConfig> configStorage;
    public volatile boolean deleted;

    public AppInstance(Context context) {
        this.context = context;
        this.configStorage = new LazyValue<>(() -> new CollectionConfig(context));
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
