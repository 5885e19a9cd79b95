/*
 * Holds the forgot-password screen's answer input, back image, confirm label and question label in
 * final fields that the constructor fills once. The subclass supplies the views, along with the
 * localFieldCount that goes unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ForgetPasswordBaseBinding extends ViewDataBinding {
    public final EditText answerEdit;
    public final ImageView backImage;
    public final TextView confirmText;
    public final TextView problemText;

    public ForgetPasswordBaseBinding(Object bindingComponent, View root, int localFieldCount,
        EditText answerEdit, ImageView backImage, TextView confirmText, TextView problemText) {
        super(bindingComponent, root, localFieldCount);
        this.answerEdit = answerEdit;
        this.backImage = backImage;
        this.confirmText = confirmText;
        this.problemText = problemText;
    }

}
