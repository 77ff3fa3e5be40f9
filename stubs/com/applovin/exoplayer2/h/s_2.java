// Stands in for ExoPlayer's ProgressiveMediaExtractor (with its Factory, a_2): it keeps the extractors factory it reads with.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public class s_2 {
    public final l_2 extractorsFactory;

    public s_2(l_2 extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    public interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
