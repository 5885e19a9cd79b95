/*
 * Creates the new-password screen binding. Five id'd views go into a six-slot array, are cast to
 * the parent's field types in parameter order, and slot 0 becomes the root LinearLayout. After
 * tagging the root with this binding, the constructor sets a 0x2 dirty flag and requests a rebind;
 * executeBindings only clears that flag.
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

public class SetNewPasswordBinding extends SetNewPasswordBaseBinding {

    public static final SparseIntArray VIEW_ID_INDEXES;

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        VIEW_ID_INDEXES = new SparseIntArray();
        VIEW_ID_INDEXES.put(R.id.iv_set_new_password_back, 1);
        VIEW_ID_INDEXES.put(R.id.et_set_new_password, 2);
        VIEW_ID_INDEXES.put(R.id.iv_set_new_password_see, 3);
        VIEW_ID_INDEXES.put(R.id.et_set_new_password_again, 4);
        VIEW_ID_INDEXES.put(R.id.tv_set_new_password_confirm, 5);
    }

    public SetNewPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = root slot 0 plus five id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, VIEW_ID_INDEXES));
    }

    private SetNewPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both inputs are EditText and both images are ImageView, so slots 2/4 and 1/3 could be
        // swapped without a compile error; the order here matches passwordEdit, confirmEdit,
        // backImage, seeImage.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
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
                // Any non-zero flag counts as pending, including the initial -1 if it were ever
                // left in place.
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
