/*
 * Abstract binding for the about screen that holds the back and version text views. The
 * constructor sets them once and callers then read them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * 关于App界面View绑定
 */
public abstract class BaseAboutAppBinding extends ViewDataBinding {
    /**
     * 返回键
     */
    public final TextView backText;
    /**
     * App版本
     */
    public final TextView versionText;

    public BaseAboutAppBinding(Object bindingComponent, View root, int localFieldCount, TextView backText, TextView versionText) {
        // localFieldCount goes to ViewDataBinding unchanged; the concrete subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.backText = backText;
        this.versionText = versionText;
    }
}
