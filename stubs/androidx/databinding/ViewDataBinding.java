/*
 * Stand-in for AndroidX data binding's ViewDataBinding (not served by the registry), written from
 * this app's bindings: it keeps the root view, maps the views that carry an id to their slots and
 * runs executeBindings when a rebind is asked for.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    /**
     * Runs executeBindings at once, whereas the library posts the rebind for the next frame.
     */
    public void requestRebind() {
        executeBindings();
    }

    public void unbind() {
        root.setTag(androidx.databinding.library.R.id.dataBinding, null);
    }

    /**
     * Slot 0 is the root; every view under it whose id is a key of viewsWithIds goes to the slot
     * that the id maps to.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds.get(view.getId(), -1);
        if (index > 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }
}
