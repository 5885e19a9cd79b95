/*
 * Caches one SpUtils per namespace name, each wrapping the private SharedPreferences file of that
 * name. Empty or all-whitespace names map to the default namespace, which getString and putString
 * always use.
 */
package app.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link SharedPreferences}工具类
 * <p>
 * 一个SP实例对应一个namespace，实例按名称缓存
 */
@SuppressLint("ApplySharedPref")
public final class SpUtils {

    public static final Map<String, SpUtils> instances = new ConcurrentHashMap<>();

    public SharedPreferences prefs;

    public SpUtils(String name, int mode) {
        prefs = AppContext.getApp().getSharedPreferences(name, mode);
    }

    public static SpUtils getInstance(String namespace) {
        String defaultNamespace = "spUtils";
        boolean spIsBlank = false;
        int len;
        // An all-whitespace name such as three spaces reaches the last index without breaking, so
        // it counts as blank too; a null name throws here.
        if ((len = namespace.length()) == 0) spIsBlank = true;
        else {
            for (int i = 0; i < len; i += 1) {
                if (!Character.isWhitespace(namespace.charAt(i))) {
                    break;
                }
                if (i != len - 1) continue;
                spIsBlank = true;
            }
        }
        SpUtils sp = instances.get(spIsBlank ? (namespace = defaultNamespace) : namespace);
        if (sp != null)
            return sp;
        // The lock with a second lookup stops two threads that both missed the fast path from
        // creating two instances for one name.
        synchronized (SpUtils.class) {
            if ((sp = instances.get(namespace)) == null) {
                sp = new SpUtils(namespace, Context.MODE_PRIVATE);
                instances.put(namespace, sp);
            }
        }
        return sp;
    }

    /**
     * Reads a string of the default namespace, the one store of the password, question and answer.
     */
    public static String getString(String key, String defValue) {
        return getInstance("").prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // commit writes synchronously and blocks the caller; its success result is discarded.
        getInstance("").prefs.edit().putString(key, value).commit();
    }
}
