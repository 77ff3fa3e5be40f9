// Stands in for ExoPlayer's Player with its PositionInfo (e) and Commands (a_2); only named as parameter types.
package com.applovin.exoplayer2;

public interface an {
    final class e {
    }

    final class a_2 {
    }
}
