/*
 * Creates the local-file screen binding. Eight id'd views are gathered into a nine-slot array,
 * cast in the parent's parameter order, and slot 0 is kept as the root LinearLayout. The binding
 * is stored on the root under the dataBinding key, dirtyFlags is set to 0x2, and a rebind is
 * requested. executeBindings clears the flag without setting any view value, so hasPendingBindings
 * turns false after one pass.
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

public class LocalFileBinding extends LocalFileBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Slots run 1 to 8 in layout order: back, edit, list, empty label, tips, select-all,
        // remove, delete.
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.tv_local_file_back, 1);
        VIEW_ID_INDEXES.put(R.id.tv_local_file_edit, 2);
        VIEW_ID_INDEXES.put(R.id.rv_local_file, 3);
        VIEW_ID_INDEXES.put(R.id.tv_local_file_no_video, 4);
        VIEW_ID_INDEXES.put(R.id.ll_local_file_tips, 5);
        VIEW_ID_INDEXES.put(R.id.tv_local_file_select_all, 6);
        VIEW_ID_INDEXES.put(R.id.tv_local_file_remove, 7);
        VIEW_ID_INDEXES.put(R.id.tv_local_file_delete, 8);
    }

    public LocalFileBinding(DataBindingComponent bindingComponent, View root) {
        // 9 = root slot 0 plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, VIEW_ID_INDEXES));
    }

    private LocalFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (tips) is passed first, and slots 8, 7 and 6 go in reverse for delete, remove and
        // select-all. Swapping two same-typed casts here would compile but bind the wrong view.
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
