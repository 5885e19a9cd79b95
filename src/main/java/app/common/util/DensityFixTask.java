/*
 * Copies the system display's horizontal density (xdpi) into the app's display metrics and into
 * DisplayMetrics objects held in fields of the system Resources. run reads the system xdpi and
 * passes it to fix, so the system's own metrics get their existing value written back. The fields
 * are found once by reflection and cached in AppContext.metricsFields, a list shared with that
 * class. Later calls reuse that list instead of scanning again.
 */
package app.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 适配逻辑
 */
public final class DensityFixTask implements Runnable {

    @Override
    public void run() {
        Resources resources = Resources.getSystem();
        float xdpi = Resources.getSystem().getDisplayMetrics().xdpi;
        fix(resources, xdpi);
    }

    /**
     * 将 Resources 及应用 Resources 的 DisplayMetrics 的 xdpi 设为目标值；
     * 首次调用时通过反射收集 DisplayMetrics 类型的字段并缓存
     */
    @SuppressWarnings({"JavaReflectionMemberAccess", "DiscouragedPrivateApi"})
    private static void fix(@NonNull Resources resources, float targetXdpi) {
        resources.getDisplayMetrics().xdpi = targetXdpi;
        AppContext.getApp().getResources().getDisplayMetrics().xdpi = targetXdpi;

        // The cache is filled only on the first call, so a field whose value was null then is
        // never cached or updated later.
        if (AppContext.metricsFields == null) {
            AppContext.metricsFields = new ArrayList<>();
            Class<?> cls = resources.getClass();
            do {
                Field[] fields = cls.getDeclaredFields();
                // A class with no declared fields ends the walk, so its superclasses are not
                // searched.
                if (fields == null || fields.length <= 0) break;
                for (Field field : fields) {
                    if (DisplayMetrics.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        Object value = null;
                        try {
                            value = field.get(resources);
                        } catch (Exception ignored) {
                        }
                        if (value != null) {
                            AppContext.metricsFields.add(field);
                            ((DisplayMetrics) value).xdpi = targetXdpi;
                        }
                    }
                }
                cls = cls.getSuperclass();
            } while (cls != null);
        } else {
            for (Field field : AppContext.metricsFields) {
                try {
                    DisplayMetrics dm = (DisplayMetrics) field.get(resources);
                    if (dm != null) {
                        dm.xdpi = targetXdpi;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
