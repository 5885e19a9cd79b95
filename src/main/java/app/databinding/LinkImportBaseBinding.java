/*
 * Holds the link-import screen's text input, jump image and back label as final fields set once by
 * the constructor. The subclass finds these views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinkImportBaseBinding extends ViewDataBinding {
    public final EditText contentEdit;
    public final ImageView jumpImage;
    public final TextView backText;

    public LinkImportBaseBinding(Object bindingComponent, View root, int localFieldCount,
        EditText contentEdit, ImageView jumpImage, TextView backText) {
        super(bindingComponent, root, localFieldCount);
        this.contentEdit = contentEdit;
        this.jumpImage = jumpImage;
        this.backText = backText;
    }

}
