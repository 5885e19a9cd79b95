/*
 * Callback contract for a rendering surface's lifecycle: available, resized, updated and
 * destroyed, each given the Surface involved.
 */
package surface.callback;

import android.view.Surface;

public interface SurfaceListener {
    // surface创建回调
    void onSurfaceAvailable(Surface surface);
    // surface尺寸变化回调
    void onSurfaceSizeChanged(Surface surface, int width, int height);
    // surface销毁回调
    boolean onSurfaceDestroyed(Surface surface);
    // surface更新回调
    void onSurfaceUpdated(Surface surface);
}
