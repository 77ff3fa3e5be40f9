// Stands in for ExoPlayer's DecoderCounters; only named as a parameter type of the listener's defaults.
package com.applovin.exoplayer2.c;

public final class e {
}
