// Stands in for ExoPlayer's FlagSet: the events of one listener-set iteration; handed on, never read here.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
