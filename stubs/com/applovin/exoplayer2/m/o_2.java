// Stands in for ExoPlayer's VideoSize; only named as a parameter type of the listener's defaults.
package com.applovin.exoplayer2.m;

public final class o_2 {
}
