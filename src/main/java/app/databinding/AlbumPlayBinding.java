/*
 * Binds the album playback screen's inflated layout to typed view fields. The public constructor
 * collects views into a seven-slot array by id. The private constructor casts six of those slots
 * to the superclass's view types and keeps slot 0 as the root LinearLayout. Construction ends by
 * marking the binding dirty and requesting a rebind; executeBindings only clears that mark, so no
 * values are written into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.DrawableCenterTextView;

import wei.xiao.bitplayer.R;

public class AlbumPlayBinding extends BaseLocalFileBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is absent here
     * and is read as the root layout.
     */
    public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();

    public final LinearLayout rootLayout;
    /**
     * The -1 initializer runs after super() returns and is replaced by 0x2 before the constructor
     * ends.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES.put(R.id.tv_album_play_back, 1);
        VIEW_ID_INDEXES.put(R.id.tv_album_play_edit, 2);
        VIEW_ID_INDEXES.put(R.id.rv_album_play, 3);
        VIEW_ID_INDEXES.put(R.id.rl_album_play_tips, 4);
        VIEW_ID_INDEXES.put(R.id.tv_album_play_select_all, 5);
        VIEW_ID_INDEXES.put(R.id.tv_album_play_delete, 6);
    }

    public AlbumPlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, VIEW_ID_INDEXES));
    }

    private AlbumPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slot 4 goes first and slot
        // 1 third.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[4],
                (RecyclerView) bindings[3],
                (TextView) bindings[1],
                (DrawableCenterTextView) bindings[6],
                (TextView) bindings[2],
                (DrawableCenterTextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
