// Stands in for ExoPlayer's SimpleSubtitleDecoder: a released output buffer goes back to its free buffers.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class d_2 {
    public final ArrayDeque<k_2> freeBuffers = new ArrayDeque<>();

    public void a(k_2 buffer) {
        synchronized (freeBuffers) {
            freeBuffers.addLast(buffer);
        }
    }
}
