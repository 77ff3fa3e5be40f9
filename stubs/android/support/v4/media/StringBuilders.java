// Stand-in for the support library's string-builder helper: a StringBuilder that starts with the given text.
package android.support.v4.media;

public final class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
