/*
 * Binds the set-password screen. Eight id'd views are gathered into a nine-slot array and cast in
 * the parent's parameter order, and slot 0 is kept as the root LinearLayout. The binding tags the
 * root with itself, sets dirtyFlags to 0x2 and requests a rebind. executeBindings then only resets
 * the flag to 0, so hasPendingBindings is true until that first pass.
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

public class SetPasswordBinding extends SetPasswordBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Slots follow layout order: back 1, password 2, see 3, repeat 4, question 5, refresh 6,
        // answer 7, confirm 8.
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.iv_set_password_back, 1);
        VIEW_ID_INDEXES.put(R.id.et_set_password, 2);
        VIEW_ID_INDEXES.put(R.id.iv_set_password_see, 3);
        VIEW_ID_INDEXES.put(R.id.et_set_password_again, 4);
        VIEW_ID_INDEXES.put(R.id.tv_set_password_problem, 5);
        VIEW_ID_INDEXES.put(R.id.iv_set_password_refresh, 6);
        VIEW_ID_INDEXES.put(R.id.et_set_password_answer, 7);
        VIEW_ID_INDEXES.put(R.id.tv_set_password_confirm, 8);
    }

    public SetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 9 = root slot 0 plus eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, VIEW_ID_INDEXES));
    }

    private SetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Inputs come from slots 2, 4 and 7, images from 1, 6 and 3, and labels from 8 and 5. A
        // wrong index of the same type would compile and bind the wrong view.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (EditText) bindings[7]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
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
