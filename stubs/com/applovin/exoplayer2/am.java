// Stands in for ExoPlayer's PlaybackParameters; only named as a parameter type of the listener's defaults.
package com.applovin.exoplayer2;

public final class am {
}
