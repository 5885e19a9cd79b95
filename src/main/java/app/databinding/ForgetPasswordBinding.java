/*
 * Creates the forgot-password screen binding. Four id'd views are gathered into a five-slot array,
 * cast and handed to the parent's fields, and slot 0 is kept as the root LinearLayout. After
 * registering itself on the root, the binding sets dirtyFlags to 0x2 and requests a rebind.
 * hasPendingBindings reports that flag, and executeBindings resets it to 0 without touching any
 * view.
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

public class ForgetPasswordBinding extends ForgetPasswordBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.iv_forget_password_back, 1);
        VIEW_ID_INDEXES.put(R.id.tv_forget_password_problem, 2);
        VIEW_ID_INDEXES.put(R.id.et_forget_password_answer, 3);
        VIEW_ID_INDEXES.put(R.id.tv_forget_password_confirm, 4);
    }

    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 covers the root at slot 0 plus the ids at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, VIEW_ID_INDEXES));
    }

    private ForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 3 (answer input) goes first and slot
        // 1 (back image) second.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // For example, hasPendingBindings returns true right after construction and false once the
        // rebind pass has run executeBindings.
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
