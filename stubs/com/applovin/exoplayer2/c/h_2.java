// Stands in for ExoPlayer's DecoderReuseEvaluation; only named as a parameter type of the listener's defaults.
package com.applovin.exoplayer2.c;

public final class h_2 {
}
