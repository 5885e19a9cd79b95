/*
 * Builds the computer-import screen binding from an inflated root. Views with ids are placed into
 * a four-slot array through VIEW_ID_INDEXES and cast to the parent's field types, and slot 0 is
 * kept as the root LinearLayout. The constructor sets a pending flag and requests a rebind, and
 * executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import wei.xiao.bitplayer.R;

public class ComputerImportBinding extends ComputerImportBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.tv_computer_import_back, 1);
        VIEW_ID_INDEXES.put(R.id.progressbar, 2);
        VIEW_ID_INDEXES.put(R.id.webview, 3);
    }

    public ComputerImportBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the array length: slot 0 for the root plus three id slots. Adding an id to
        // VIEW_ID_INDEXES needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, VIEW_ID_INDEXES));
    }

    private ComputerImportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (TextView) bindings[1]
                , (WebView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding under the dataBinding key lets DataBindingUtil.getBinding(root)
        // return this object.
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
