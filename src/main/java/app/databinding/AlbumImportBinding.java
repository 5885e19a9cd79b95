/*
 * Binds the video-import screen's layout. mapBindings fills a seven-slot array: the root
 * LinearLayout in slot 0 and six views in slots 1 to 6, placed by the ids in viewIds. The private
 * constructor casts each slot to its widget type and passes them to the base class in that class's
 * parameter order. mDirtyFlags only marks a pending binding; executeBindings resets it and binds
 * nothing.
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

public class AlbumImportBinding extends BaseAlbumImportBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public AlbumImportBinding(DataBindingComponent bindingComponent, View v) {
        // The count 7 is one root slot plus the six entries in viewIds.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 7, viewIds));
    }

    private AlbumImportBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot numbers must match viewIds. For example, rv_album_import maps to 3, so
        // bindings[3] is cast to RecyclerView and becomes recyclerView. A mismatch would cause a
        // ClassCastException here.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (DrawableCenterTextView) bindings[6], (DrawableCenterTextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding is kept under the dataBinding tag key on the next line instead of this plain
        // tag.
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
        // Changing a value here also requires changing the matching index in the super call.
        viewIds.put(R.id.tv_album_import_back, 1);
        viewIds.put(R.id.tv_album_import_edit, 2);
        viewIds.put(R.id.rv_album_import, 3);
        viewIds.put(R.id.rl_album_import_tips, 4);
        viewIds.put(R.id.tv_album_import_select_all, 5);
        viewIds.put(R.id.tv_album_import_remove, 6);
    }
}
