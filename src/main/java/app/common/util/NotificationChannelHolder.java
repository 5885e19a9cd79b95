/*
 * Wraps a NotificationChannel that stays null on devices below API 26, so callers must null-check
 * channel before using it.
 */
package app.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/**
 * 通知渠道配置，API 26 以下不创建渠道
 */
public class NotificationChannelHolder {

    /**
     * Built during class initialization with the package name as both id and name, so AppContext
     * must already hold the app by then.
     */
    public static final NotificationChannelHolder defaultChannel =
            new NotificationChannelHolder(AppContext.getApp().getPackageName(), AppContext.getApp().getPackageName(),
                    NotificationManager.IMPORTANCE_DEFAULT);

    public NotificationChannel channel;

    public NotificationChannelHolder(String channelId, CharSequence channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channelId, channelName, importance);
        }
    }
}
