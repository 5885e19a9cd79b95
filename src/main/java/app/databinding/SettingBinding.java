/*
 * Creates the settings screen binding. Five id'd labels are placed into a six-slot array, cast to
 * TextView in the parent's alphabetical parameter order, and slot 0 is kept as the root
 * LinearLayout. The constructor stores the binding on the root, sets a 0x2 dirty flag and requests
 * a rebind; executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import wei.xiao.bitplayer.R;

public class SettingBinding extends SettingBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.tv_setting_back, 1);
        VIEW_ID_INDEXES.put(R.id.tv_setting_share, 2);
        VIEW_ID_INDEXES.put(R.id.tv_setting_evaluate, 3);
        VIEW_ID_INDEXES.put(R.id.tv_setting_about_us, 4);
        VIEW_ID_INDEXES.put(R.id.tv_setting_change_password, 5);
    }

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = root slot 0 plus the five label slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, VIEW_ID_INDEXES));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every argument is a TextView, so only these indices tie each field to its view: about 4,
        // back 1, change password 5, evaluate 3, share 2. A swapped index still compiles.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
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
            // Clearing the flag is the only work done, so after this hasPendingBindings returns
            // false until something sets dirtyFlags again.
            this.dirtyFlags = 0;
        }
    }
}
