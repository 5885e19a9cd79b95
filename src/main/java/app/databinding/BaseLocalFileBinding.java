/*
 * Abstract binding for the local-file screen that holds its back, edit and title texts, tips
 * layout, video list and select-all button. All are final and assigned only in the constructor.
 * Removal handlers use it to switch the screen to its empty state.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.DrawableCenterTextView;

public abstract class BaseLocalFileBinding extends ViewDataBinding {
    /**
     * 返回键
     */
    public final TextView backText;

    /**
     * 编辑
     */
    public final DrawableCenterTextView editText;

    /**
     * 标题文本
     */
    public final TextView titleText;

    /**
     * 提示布局
     */
    public final RelativeLayout tipsLayout;

    /**
     * 视频选择列表
     */
    public final RecyclerView recyclerView;

    /**
     * 全选
     */
    public final DrawableCenterTextView selectAllText;

    /**
     * The parameter order is not the field order: tipsLayout and recyclerView come first. editText
     * and selectAllText are both DrawableCenterTextView, so swapping them would still compile.
     */
    public BaseLocalFileBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout tipsLayout, RecyclerView recyclerView, TextView backText, DrawableCenterTextView editText, TextView titleText, DrawableCenterTextView selectAllText) {
        super(bindingComponent, root, localFieldCount);
        this.tipsLayout = tipsLayout;
        this.recyclerView = recyclerView;
        this.backText = backText;
        this.editText = editText;
        this.titleText = titleText;
        this.selectAllText = selectAllText;
    }
}
