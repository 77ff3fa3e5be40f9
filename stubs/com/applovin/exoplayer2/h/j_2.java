// Stands in for ExoPlayer's LoadEventInfo; only named as a parameter type of the listener's defaults.
package com.applovin.exoplayer2.h;

public final class j_2 {
}
