// Stands in for ExoPlayer's ProgressiveMediaSource: its Factory (a_2) makes an extractor over an extractors factory.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public final class u_2 {
    public static final class a_2 {
        public static s_2 b(l_2 extractorsFactory) {
            return new s_2(extractorsFactory);
        }
    }
}
