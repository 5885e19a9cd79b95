/*
 * Writes debug and error lines to logcat under the one tag AppLog; the two-argument form appends
 * the number to the message.
 */
package app.common.util;

import android.util.Log;

/**
 * App-wide log lines under one tag.
 */
public final class AppLog {
    public static final String TAG = "AppLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message, long value) {
        Log.d(TAG, message + value);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
