/*
 * Binds the private album screen layout. Eight id'd views are mapped into a nine-slot array, cast
 * in the parent's parameter order, and slot 0 is kept as the root LinearLayout. The constructor
 * registers this binding on the root under the dataBinding key, sets dirtyFlags to 0x2 and calls
 * requestRebind. When the rebind runs, executeBindings only sets the flag back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.DrawableCenterTextView;

import wei.xiao.bitplayer.R;

public class PrivateAlbumBinding extends PrivateAlbumBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Slot numbers follow layout order: back 1, edit 2, list 3, empty label 4, tips 5,
        // select-all 6, remove 7, delete 8.
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.tv_private_album_back, 1);
        VIEW_ID_INDEXES.put(R.id.tv_private_album_edit, 2);
        VIEW_ID_INDEXES.put(R.id.rv_private_album, 3);
        VIEW_ID_INDEXES.put(R.id.tv_private_album_no_video, 4);
        VIEW_ID_INDEXES.put(R.id.ll_private_album_tips, 5);
        VIEW_ID_INDEXES.put(R.id.tv_private_album_select_all, 6);
        VIEW_ID_INDEXES.put(R.id.tv_private_album_remove, 7);
        VIEW_ID_INDEXES.put(R.id.tv_private_album_delete, 8);
    }

    public PrivateAlbumBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 must equal the highest slot plus one; here that is delete at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, VIEW_ID_INDEXES));
    }

    private PrivateAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tips (slot 5) leads, and delete, remove and select-all take slots 8, 7 and 6 in that
        // order. Casts of the same type can be swapped without a compile error.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (DrawableCenterTextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (DrawableCenterTextView) bindings[7]
                , (DrawableCenterTextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Setting 0x2 under the lock makes hasPendingBindings return true until executeBindings
        // has run once.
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
