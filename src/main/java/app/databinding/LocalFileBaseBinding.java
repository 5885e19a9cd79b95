/*
 * Holds the local-file list screen's views in final fields set once by the constructor: a tips
 * layout, the list, back and edit labels, an empty-list label, and delete, remove and select-all
 * buttons drawn with DrawableCenterTextView. The subclass finds each view in the inflated layout,
 * passes them in, and forwards localFieldCount to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.DrawableCenterTextView;

public abstract class LocalFileBaseBinding extends ViewDataBinding {
    public final LinearLayout tipsLayout;
    public final RecyclerView recyclerView;
    public final TextView backText;
    /**
     * Four fields are TextView and three are DrawableCenterTextView, so the subclass's casts must
     * give each field the same type it is declared with here.
     */
    public final DrawableCenterTextView deleteText;
    public final TextView editText;
    public final TextView noVideoText;
    public final DrawableCenterTextView removeText;
    public final DrawableCenterTextView selectAllText;

    public LocalFileBaseBinding(Object bindingComponent, View root, int localFieldCount,
        LinearLayout tipsLayout, RecyclerView recyclerView, TextView backText,
        DrawableCenterTextView deleteText, TextView editText, TextView noVideoText,
        DrawableCenterTextView removeText, DrawableCenterTextView selectAllText) {
        super(bindingComponent, root, localFieldCount);
        this.tipsLayout = tipsLayout;
        this.recyclerView = recyclerView;
        this.backText = backText;
        this.deleteText = deleteText;
        this.editText = editText;
        this.noVideoText = noVideoText;
        this.removeText = removeText;
        this.selectAllText = selectAllText;
    }

}
