/*
 * Collects permissions through chained addPermissions calls; request then rewrites the list for
 * Android 11 storage rules and hands it to XXPermissions, whose outcome reaches the caller as one
 * pass/fail callback.
 */
package app.util2;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限请求工具类
 */

public class PermissionRequest {
    public List<String> permissions = new ArrayList<>();
    public FragmentActivity activity;

    public PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends in order and keeps duplicates; returns this for chaining.
     */
    public PermissionRequest addPermissions(String... permission) {
        if (permission.length > 0) {
            permissions.addAll(Arrays.asList(permission));
        }
        return this;
    }

    public void request(ResultCallback resultCallback) {
        // 安卓11的权限,分区存储变更
        if (permissions != null && permissions.size() != 0 && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) {
            // Example with target SDK 30 or above: [CAMERA, READ, WRITE] loses both storage
            // entries, becoming [CAMERA], then gains MANAGE_EXTERNAL_STORAGE.
            boolean storageDropped = false;
            for (int i = 0; i < permissions.size(); i++) {
                if (Permission.READ_EXTERNAL_STORAGE.equals(permissions.get(i)) || Permission.WRITE_EXTERNAL_STORAGE.equals(permissions.get(i))) {
                    permissions.remove(i);
                    storageDropped = true;
                    // Steps back because removal shifts the next entry into index i; without it,
                    // WRITE right after READ would be skipped.
                    i--;
                }
            }
            // Adds the replacement once, and only if a legacy storage permission was actually
            // removed.
            if (!permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE) && storageDropped) {
                permissions.add(Permission.MANAGE_EXTERNAL_STORAGE);
            }
        }

        // The field list itself was edited, so later calls see the rewritten list; no detailed
        // listener is passed.
        XXPermissions.with(activity).permission(permissions).request(new PermissionCallback(this, null, resultCallback));
    }

    public interface PermissionListener {
        void onGranted(List<String> permissions, boolean allGranted);

        void onDenied();
    }

    public interface ResultCallback {
        void onPermissions(boolean isSuccess);
    }
}
