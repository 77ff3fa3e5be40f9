// Stands in for the outlined string helper of ExoPlayer's bundled Guava: a prefix followed by a number.
package com.applovin.exoplayer2.common.base;

public final class e {
    public static String a(String prefix, long number) {
        return prefix + number;
    }
}
