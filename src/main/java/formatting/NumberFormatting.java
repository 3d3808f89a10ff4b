/*
 * Formats a float as display text with exactly two decimals and a dot separator, whatever the
 * device locale.
 */
package formatting;

import java.util.Locale;

public final class NumberFormatting {
    /** The scale as the preview shows it, with two decimals: 0.35 is "0.35". */
    public static String formatValue(float value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
