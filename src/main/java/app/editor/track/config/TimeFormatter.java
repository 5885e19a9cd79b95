package app.editor.track.config;

import java.util.Locale;

/**
 * Rounding of track densities and zoom factors, and the text of a duration badge.
 */
public final class TimeFormatter {

    /** A pixels-per-ms density to three decimals, e.g. 0.08100001 gives 0.081. */
    public static float format(float pxPerMs) {
        // Math.round rounds half up here, e.g. 0.0815 gives 0.082.
        return Math.round(pxPerMs * 1000f) / 1000f;
    }

    /** A zoom factor or scaled density to two decimals. */
    public static float round(float value) {
        // e.g. 1.456 gives 1.46.
        return Math.round(value * 100f) / 100f;
    }

    /** Seconds with one decimal for the duration badge, e.g. 4.25 gives "4.3". */
    public static String format(double seconds) {
        // Locale.US keeps the decimal point a dot in any device language.
        return String.format(Locale.US, "%.1f", seconds);
    }
}
