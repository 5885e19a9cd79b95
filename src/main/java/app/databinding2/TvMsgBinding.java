package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.core.base.R;

public class TvMsgBinding extends LayoutBinding {


    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The value 1 is the slot in the bindings array where the message view is placed.
        viewIdMap.put(R.id.tv_msg, 1);
    }
    // views

    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set until the constructor resets it to one.
     */
    public long dirtyFlags = -1L;

    public TvMsgBinding(DataBindingComponent bindingComponent, View root) {
        // The argument 2 is the number of view slots to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, viewIdMap));
    }

    // the views are mapped once and shared by the super call and the fields
    private TvMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the message view and slot 0 the root layout, matching the view id map.
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // bind to the root view
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized (this) {
            // Marking everything dirty makes the first pass bind all values.
            this.dirtyFlags = 0x1L;
        }
        // Runs after the flags are set so the initial binding sees pending changes.
        requestRebind();
    }

    /*
      Clears the pending-change flags.
    */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }
    /*
        Returns {@code true} if there are pending changes.
    */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
