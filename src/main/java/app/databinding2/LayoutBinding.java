/*
 * Abstract data-binding base that passes its arguments to ViewDataBinding and keeps the message
 * TextView that each subclass resolves and hands in.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {
    public final TextView msgView;

    public LayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView msgView) {
        super(bindingComponent, root, localFieldCount);
        this.msgView = msgView;
    }
}
