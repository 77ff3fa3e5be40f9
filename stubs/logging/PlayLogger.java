// Stand-in for Play Core's logger: formats the message and writes it to the Android log.
package logging;

import android.util.Log;

public final class PlayLogger {
    private final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
