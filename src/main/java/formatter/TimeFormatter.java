package formatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The graph's time labels: epoch millis as HH:mm:ss in the device's zone.
 */
public final class TimeFormatter {
    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(time));
    }
}
