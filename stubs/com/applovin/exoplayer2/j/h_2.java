// Stands in for ExoPlayer's TrackSelectionArray; only named as a parameter type of the listener's defaults.
package com.applovin.exoplayer2.j;

public final class h_2 {
}
