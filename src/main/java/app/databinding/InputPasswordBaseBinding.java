/*
 * Holds the password-entry screen's six single-character password fields, back image, numeric
 * keyboard and forget label, each in a final field set once by the constructor. The subclass
 * locates these views in the inflated layout and passes them in, with the localFieldCount
 * forwarded to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyPasswordTextView;
import flc.ast.view.NumericKeyboard;

public abstract class InputPasswordBaseBinding extends ViewDataBinding {
    /**
     * The numbering follows the order in which the subclass passes the fields, which is slots 3 to
     * 8 of its bindings array, so passwordInput1 is slot 3 and passwordInput6 is slot 8.
     */
    public final MyPasswordTextView passwordInput1;
    public final MyPasswordTextView passwordInput2;
    public final MyPasswordTextView passwordInput3;
    public final MyPasswordTextView passwordInput4;
    public final MyPasswordTextView passwordInput5;
    public final MyPasswordTextView passwordInput6;
    public final ImageView backImage;
    public final NumericKeyboard keyboard;
    public final TextView forgetText;

    public InputPasswordBaseBinding(Object bindingComponent, View root, int localFieldCount,
        MyPasswordTextView passwordInput1, MyPasswordTextView passwordInput2,
        MyPasswordTextView passwordInput3, MyPasswordTextView passwordInput4,
        MyPasswordTextView passwordInput5, MyPasswordTextView passwordInput6,
        ImageView backImage, LinearLayout passwordLayout, NumericKeyboard keyboard,
        TextView forgetText) {
        super(bindingComponent, root, localFieldCount);
        this.passwordInput1 = passwordInput1;
        this.passwordInput2 = passwordInput2;
        this.passwordInput3 = passwordInput3;
        this.passwordInput4 = passwordInput4;
        this.passwordInput5 = passwordInput5;
        this.passwordInput6 = passwordInput6;
        this.backImage = backImage;
        this.keyboard = keyboard;
        this.forgetText = forgetText;
    }

}
