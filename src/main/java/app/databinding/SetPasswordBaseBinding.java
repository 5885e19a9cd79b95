/*
 * Holds the set-password screen's views in final fields set once by the constructor: three inputs
 * (password, repeat, answer), back, refresh and visibility images, and confirm and question
 * labels. The subclass finds these views in the inflated layout, passes them in, and forwards
 * localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SetPasswordBaseBinding extends ViewDataBinding {
    public final EditText passwordEdit;
    public final EditText confirmEdit;
    /**
     * answerEdit is the third EditText parameter, and the subclass fills it from slot 7, not slot
     * 3.
     */
    public final EditText answerEdit;
    public final ImageView backImage;
    public final ImageView refreshImage;
    public final ImageView seeImage;
    public final TextView confirmText;
    public final TextView problemText;

    /**
     * Parameters are grouped by type (EditText, then ImageView, then TextView), so same-typed
     * casts in the subclass must follow this order exactly.
     */
    public SetPasswordBaseBinding(Object bindingComponent, View root, int localFieldCount,
        EditText passwordEdit, EditText confirmEdit, EditText answerEdit, ImageView backImage,
        ImageView refreshImage, ImageView seeImage, TextView confirmText, TextView problemText) {
        super(bindingComponent, root, localFieldCount);
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.answerEdit = answerEdit;
        this.backImage = backImage;
        this.refreshImage = refreshImage;
        this.seeImage = seeImage;
        this.confirmText = confirmText;
        this.problemText = problemText;
    }

}
