package util;

import android.content.Context;

/**
 * dp and sp to whole pixels, rounded to the nearest.
 */
public final class DimenUtils {

    public static int dp(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest for positive values, e.g. 10 dp at
        // density 2.625 gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
