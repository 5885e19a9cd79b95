/*
 * Adapts the XXPermissions callback to two optional receivers, a detailed listener and a pass/fail
 * result callback, either of which may be null.
 */
package app.util2;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class PermissionCallback implements OnPermissionCallback {
    public final PermissionRequest.PermissionListener listener;
    public final PermissionRequest.ResultCallback resultCallback;

    public PermissionCallback(PermissionRequest permissionRequest, PermissionRequest.PermissionListener listener, PermissionRequest.ResultCallback resultCallback) {
        this.listener = listener;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // Denial notifies both receivers; the result callback gets false whatever doNotAskAgain
        // says.
        if (listener != null) {
            listener.onDenied();
        }

        if (resultCallback != null) {
            resultCallback.onPermissions(false);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (listener != null) {
            listener.onGranted(permissions, allGranted);
        }

        // The result callback hears true only when every permission was granted; a partial grant
        // reaches only the listener here.
        if (allGranted) {
            if (resultCallback != null) {
                resultCallback.onPermissions(true);
            }
        }
    }
}
