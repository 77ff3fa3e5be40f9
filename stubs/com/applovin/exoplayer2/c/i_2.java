// Stands in for ExoPlayer's OutputBuffer and its Owner (a_2), to which a used buffer goes back.
package com.applovin.exoplayer2.c;

public abstract class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
