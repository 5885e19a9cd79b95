/*
 * Binds the link-import screen layout. Three id'd views are gathered into a four-slot array, cast
 * and passed to the parent's fields, and slot 0 is kept as the root LinearLayout. The binding tags
 * the root with itself, marks itself dirty with 0x2 and requests a rebind; executeBindings only
 * returns the flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import wei.xiao.bitplayer.R;

public class LinkImportBinding extends LinkImportBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.tv_link_import_back, 1);
        VIEW_ID_INDEXES.put(R.id.et_link_import_content, 2);
        VIEW_ID_INDEXES.put(R.id.iv_link_import_jump, 3);
    }

    public LinkImportBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the back label, input and jump image at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, VIEW_ID_INDEXES));
    }

    private LinkImportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is input (slot 2), jump image (slot 3), back label (slot 1), matching the
        // parent's parameters rather than the slot numbers.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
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
