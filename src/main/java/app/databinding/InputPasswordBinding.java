/*
 * Creates the password-entry screen binding from an inflated root. Ten id'd views land in an
 * eleven-slot array through VIEW_ID_INDEXES. The private constructor casts them in the parent's
 * parameter order and keeps slot 0 as the root LinearLayout. The binding registers itself on the
 * root, sets dirtyFlags to 0x2 and requests a rebind. executeBindings only resets the flag, so
 * hasPendingBindings is true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

import wei.xiao.bitplayer.R;

public class InputPasswordBinding extends InputPasswordBaseBinding {

    /**
     * The six password fields take consecutive slots 3 to 8, slot 2 holds a LinearLayout, and the
     * keyboard and forget label sit at 9 and 10.
     */
    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.iv_input_password_back, 1);
        VIEW_ID_INDEXES.put(R.id.ll_pass, 2);
        VIEW_ID_INDEXES.put(R.id.et_pwd1, 3);
        VIEW_ID_INDEXES.put(R.id.et_pwd2, 4);
        VIEW_ID_INDEXES.put(R.id.et_pwd3, 5);
        VIEW_ID_INDEXES.put(R.id.et_pwd4, 6);
        VIEW_ID_INDEXES.put(R.id.et_pwd5, 7);
        VIEW_ID_INDEXES.put(R.id.et_pwd6, 8);
        VIEW_ID_INDEXES.put(R.id.nk, 9);
        VIEW_ID_INDEXES.put(R.id.tv_input_password_forget, 10);
    }

    public InputPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 11 = root slot 0 plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, VIEW_ID_INDEXES));
    }

    private InputPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The password fields go first even though their slots start at 3; the back image (slot 1)
        // and the LinearLayout (slot 2) follow them, which matches the parent's order. Swapping
        // two MyPasswordTextView casts would still compile but would bind the wrong field.
        super(bindingComponent, root, 0
                , (MyPasswordTextView) bindings[3]
                , (MyPasswordTextView) bindings[4]
                , (MyPasswordTextView) bindings[5]
                , (MyPasswordTextView) bindings[6]
                , (MyPasswordTextView) bindings[7]
                , (MyPasswordTextView) bindings[8]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (NumericKeyboard) bindings[9]
                , (TextView) bindings[10]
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
