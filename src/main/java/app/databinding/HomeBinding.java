/*
 * Binds the home screen layout. The public constructor maps the one id'd view, a RecyclerView,
 * into slot 1 of a two-slot array. The private constructor passes that view to the parent and
 * keeps slot 0 as a RelativeLayout root. A 0x2 dirty flag and requestRebind follow, and
 * executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import wei.xiao.bitplayer.R;

public class HomeBinding extends HomeBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.rv_home, 1);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the list at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, VIEW_ID_INDEXES));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        // Unlike the other screens, this root is cast to RelativeLayout; a root of another type
        // would throw ClassCastException here.
        this.rootLayout = (RelativeLayout) bindings[0];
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
