// Stands in for ExoPlayer's MediaLoadData; only named as a parameter type of the listener's defaults.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
