/*
 * Holds the private album screen's views in final fields set once by the constructor: a tips
 * layout, the list, back and edit labels, an empty-list label, and delete, remove and select-all
 * buttons of type DrawableCenterTextView. The field set and parameter order match the local-file
 * base binding, so the subclass passes its slots in the same pattern.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.DrawableCenterTextView;

public abstract class PrivateAlbumBaseBinding extends ViewDataBinding {
    public final LinearLayout tipsLayout;
    public final RecyclerView recyclerView;
    public final TextView backText;
    public final DrawableCenterTextView deleteText;
    public final TextView editText;
    public final TextView noVideoText;
    public final DrawableCenterTextView removeText;
    /**
     * The three DrawableCenterTextView parameters are adjacent to TextView ones, so the subclass
     * must keep the declared order for its casts to land on the right fields.
     */
    public final DrawableCenterTextView selectAllText;

    public PrivateAlbumBaseBinding(Object bindingComponent, View root, int localFieldCount,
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
