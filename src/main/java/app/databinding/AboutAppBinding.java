/*
 * Binds the about screen's layout. mapBindings fills a three-slot array: the root LinearLayout
 * goes in slot 0 and the two views listed in viewIds go in slots 1 and 2. These are handed to the
 * base class. mDirtyFlags records whether a binding is pending, and executeBindings has nothing to
 * bind, so it only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import wei.xiao.bitplayer.R;

public class AboutAppBinding extends BaseAboutAppBinding {
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public AboutAppBinding(DataBindingComponent bindingComponent, View v) {
        // The count 3 is the length of the bindings array: one slot for the root plus the two ids
        // in viewIds.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 3, viewIds));
    }

    private AboutAppBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // Starts with every bit set; the synchronized block below narrows it to 2.
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding is stored under the dataBinding tag key on the next line, separate from the
        // root layout's plain tag cleared here.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Flag 2 marks one pending binding, which requestRebind() then asks to run.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * 清除待执行的绑定标记
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * 是否有待执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        viewIds = new SparseIntArray();
        // Each value is the array slot the view lands in; for example, tv_about_app_back goes to
        // bindings[1] and becomes backText.
        viewIds.put(R.id.tv_about_app_back, 1);
        viewIds.put(R.id.tv_about_app_version, 2);
    }
}
