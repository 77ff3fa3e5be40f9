// Stands in for ExoPlayer's ExtractorsFactory; the progressive extractor keeps the one it is made with.
package com.applovin.exoplayer2.e;

public interface l_2 {
}
