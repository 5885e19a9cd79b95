/*
 * Binds a layout containing a GSY video player. mapBindings fills a two-slot array: the root
 * LinearLayout in slot 0 and the player found through viewIds in slot 1. The player is handed to
 * the base class. mDirtyFlags only tracks a pending binding, and executeBindings binds nothing
 * beyond resetting it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import wei.xiao.bitplayer.R;

public class GsyPlayerBinding extends BaseGsyPlayerBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public GsyPlayerBinding(DataBindingComponent bindingComponent, View v) {
        // The count 2 is one slot for the root plus the single gsy_vv entry in viewIds.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 2, viewIds));
    }

    private GsyPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[1] is cast to StandardGSYVideoPlayer, so the view with id gsy_vv must be that
        // type.
        super(bindingComponent, view, 0, (StandardGSYVideoPlayer) bindings[1]);
        // Set to all bits first, then narrowed to 2 in the synchronized block.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding lives under the dataBinding tag key set on the next line.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Marks the initial binding pending so requestRebind() runs it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * 清除待执行的绑定标记
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * 是否有待执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.gsy_vv, 1);
    }
}
