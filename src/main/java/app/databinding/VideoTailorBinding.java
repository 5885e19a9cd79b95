/*
 * Binds the video-trim screen. mapBindings fills a seven-slot array: the root LinearLayout in slot
 * 0 and six views in slots 1 to 6, placed by the ids in viewIds. The private constructor casts
 * each slot and hands them to the base class in its parameter order. mDirtyFlags only tracks a
 * pending binding, and executeBindings binds nothing beyond resetting it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import com.selranor.bottomtrackviewlib.BottomTrackView;

import wei.xiao.bitplayer.R;

public class VideoTailorBinding extends BaseVideoTailorBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public final LinearLayout rootLayout;

    public VideoTailorBinding(DataBindingComponent bindingComponent, View v) {
        // The count 7 is the root slot plus the six entries in viewIds.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 7, viewIds));
    }

    private VideoTailorBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots come from viewIds: bottomTrackView maps to 6, so objArr[6] is passed first as
        // trackView, and tvVideoTailorBack maps to 1, so objArr[1] becomes backText.
        super(bindingComponent, view, 0, (BottomTrackView) objArr[6], (ImageView) objArr[4], (TextView) objArr[1], (ImageView) objArr[3], (TextView) objArr[5], (VideoView) objArr[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        // The binding is kept under the dataBinding tag key set on the next line.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Marks the initial binding pending before requestRebind() runs it.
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
        viewIds.put(R.id.tvVideoTailorBack, 1);
        viewIds.put(R.id.videoView, 2);
        viewIds.put(R.id.tvVideoTailorConfirm, 3);
        viewIds.put(R.id.ivVideoTailorPlay, 4);
        viewIds.put(R.id.tvVideoTailorTime, 5);
        viewIds.put(R.id.bottomTrackView, 6);
    }
}
