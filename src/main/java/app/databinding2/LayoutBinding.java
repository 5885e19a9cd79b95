package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {
    /**
     * The message text view that the generated binding supplies.
     */
    public final TextView msgView;

    public LayoutBinding(Object obj, View view, int i2, TextView textView) {
        super(obj, view, i2);
        this.msgView = textView;
    }
}
