/*
 * Holds the new-password screen's password and repeat inputs, back and visibility images, and
 * confirm label in final fields set once by the constructor. The subclass finds each view in the
 * layout and passes them in with the localFieldCount for ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SetNewPasswordBaseBinding extends ViewDataBinding {
    public final EditText passwordEdit;
    public final EditText confirmEdit;
    public final ImageView backImage;
    public final ImageView seeImage;
    public final TextView confirmText;

    public SetNewPasswordBaseBinding(Object bindingComponent, View root, int localFieldCount,
        EditText passwordEdit, EditText confirmEdit, ImageView backImage, ImageView seeImage,
        TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.backImage = backImage;
        this.seeImage = seeImage;
        this.confirmText = confirmText;
    }

}
