// Stands in for ExoPlayer's PlaybackException, rebuilt from a Bundle that holds its "message".
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ak extends Exception implements g_2 {
    public ak(Bundle bundle) {
        super(bundle.getString("message"));
    }
}
