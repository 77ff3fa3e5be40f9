package formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The graph's price labels: a number's text rounded half up to the given decimal places.
 */
public final class DecimalFormatter {
    public static String format(int decimalPlaces, String number) {
        return new BigDecimal(number).setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString();
    }
}
