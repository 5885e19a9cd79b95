package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import wei.xiao.bitplayer.R;

/**
 * Binding for the GSY player screen; slot 0 is the root and slot 1 the player.
 */
public class GsyPlayerBinding extends BaseGsyPlayerBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public GsyPlayerBinding(f.h.c_2 bindingComponent, View v) {
        // 2 slots: the root and gsy_vv.
        this(bindingComponent, v, ViewDataBinding.g(bindingComponent, v, 2, viewIds));
    }

    private GsyPlayerBinding(f.h.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (StandardGSYVideoPlayer) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(f.h.f.a.dataBinding, this);
        synchronized (this) {
            // Marks the initial binding pending so i() runs it.
            this.mDirtyFlags = 2;
        }
        i();
    }

    /**
     * 清除待执行的绑定标记
     */
    @Override
    public void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * 是否有待执行的绑定
     */
    @Override
    public boolean d() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.gsy_vv, 1);
    }
}
