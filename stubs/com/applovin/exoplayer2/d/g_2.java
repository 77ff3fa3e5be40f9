// Stands in for ExoPlayer's DrmSessionEventListener and its EventDispatcher (a_2), whose b() tells each listener.
package com.applovin.exoplayer2.d;

import java.util.concurrent.CopyOnWriteArrayList;

public interface g_2 {
    void onDrmKeysLoaded();

    final class a_2 {
        public final CopyOnWriteArrayList<g_2> listeners = new CopyOnWriteArrayList<>();

        public void b() {
            for (g_2 listener : listeners) {
                listener.onDrmKeysLoaded();
            }
        }
    }
}
