/*
 * Declares two callbacks, each taking an Activity, for foreground and background changes.
 */
package app.common.util;

import android.app.Activity;

public interface ActivityCallback {

    void onForeground(Activity activity);

    void onBackground(Activity activity);
}
