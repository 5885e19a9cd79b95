/*
 * Binds the trim-success screen. mapBindings fills a seven-slot array: the root LinearLayout in
 * slot 0 and six views in slots 1 to 6, placed by the ids in viewIds. The private constructor
 * casts each slot and passes them to the base class in its parameter order, which is not slot
 * order. mDirtyFlags only marks a pending binding, and executeBindings clears it without binding
 * anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import wei.xiao.bitplayer.R;

public class TailorSuccessBinding extends BaseTailorSuccessBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public TailorSuccessBinding(DataBindingComponent bindingComponent, View v) {
        // The count 7 covers the root plus the six ids in viewIds.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 7, viewIds));
    }

    private TailorSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot numbers follow viewIds, not argument position. For example, ivTailorSuccessPlay
        // maps to 4, so bindings[4] comes first as playImage, and sbTailorSuccess maps to 6, so
        // bindings[6] becomes progressBar.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (SeekBar) bindings[6], (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (VideoView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding is stored under the dataBinding tag key on the next line, apart from this
        // plain tag.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 2 marks the initial binding as pending before requestRebind() is called.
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
        viewIds.put(R.id.tvTailorSuccessBack, 1);
        viewIds.put(R.id.videoView, 2);
        viewIds.put(R.id.tvTailorSuccessConfirm, 3);
        viewIds.put(R.id.ivTailorSuccessPlay, 4);
        viewIds.put(R.id.tvTailorSuccessTime, 5);
        viewIds.put(R.id.sbTailorSuccess, 6);
    }
}
