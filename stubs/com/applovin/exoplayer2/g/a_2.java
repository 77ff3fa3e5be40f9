// Stands in for ExoPlayer's Metadata; only named as a parameter type of the listener's defaults.
package com.applovin.exoplayer2.g;

public final class a_2 {
}
