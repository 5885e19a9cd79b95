package app.common.util;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The running application, found through the framework's ActivityThread, and the DisplayMetrics
 * fields that DensityFixTask caches.
 */
public final class AppContext {
    /**
     * Null until something assigns it; DensityFixTask fills and reads it.
     */
    public static List<Field> metricsFields;

    /**
     * Works without a Context passed in. Throws IllegalStateException when the reflective lookup
     * cannot be made.
     */
    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
