// Stands in for ExoPlayer's Bundleable and its Creator (a_2), which rebuilds an object from a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2<T extends g_2> {
        T fromBundle(Bundle bundle);
    }
}
