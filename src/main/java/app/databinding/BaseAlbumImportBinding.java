/*
 * Abstract binding for the video-import screen that holds its back and edit texts, tips layout,
 * video list, and remove and select-all buttons. All are final and set only by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.DrawableCenterTextView;

/**
 * 导入视频界面View绑定
 */
public abstract class BaseAlbumImportBinding extends ViewDataBinding {
    /**
     * 返回键
     */
    public final TextView backText;

    /**
     * 编辑
     */
    public final TextView editText;

    /**
     * 提示布局
     */
    public final RelativeLayout tipsLayout;

    /**
     * 视频选择列表
     */
    public final RecyclerView recyclerView;

    /**
     * 移除
     */
    public final DrawableCenterTextView removeText;

    /**
     * 全选
     */
    public final DrawableCenterTextView selectAllText;

    /**
     * The parameter order differs from the field order, with tipsLayout and recyclerView first. A
     * subclass must pass its casted views in exactly this order; swapping two views of the same
     * type would compile but wire the wrong widget.
     */
    public BaseAlbumImportBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout tipsLayout, RecyclerView recyclerView, TextView backText, TextView editText, DrawableCenterTextView removeText, DrawableCenterTextView selectAllText) {
        super(bindingComponent, root, localFieldCount);
        this.tipsLayout = tipsLayout;
        this.recyclerView = recyclerView;
        this.backText = backText;
        this.editText = editText;
        this.removeText = removeText;
        this.selectAllText = selectAllText;
    }
}
