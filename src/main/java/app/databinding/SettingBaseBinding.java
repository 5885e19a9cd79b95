/*
 * Holds the settings screen's five labels (about, back, change password, evaluate, share) as final
 * TextView fields, set once by the constructor from views the subclass finds in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingBaseBinding extends ViewDataBinding {
    public final TextView aboutText;
    public final TextView backText;
    public final TextView changePasswordText;
    public final TextView evaluateText;
    public final TextView shareText;

    public SettingBaseBinding(Object bindingComponent, View root, int localFieldCount,
        TextView aboutText, TextView backText, TextView changePasswordText, TextView evaluateText,
        TextView shareText) {
        super(bindingComponent, root, localFieldCount);
        this.aboutText = aboutText;
        this.backText = backText;
        this.changePasswordText = changePasswordText;
        this.evaluateText = evaluateText;
        this.shareText = shareText;
    }

}
