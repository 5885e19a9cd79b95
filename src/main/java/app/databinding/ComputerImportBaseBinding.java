/*
 * Holds the computer-import screen's progress bar, back label and web view as final fields, set
 * once by the constructor. Subclasses find these views in the inflated layout and pass them in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ComputerImportBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TextView backText;
    public final WebView webView;

    public ComputerImportBaseBinding(Object bindingComponent, View root, int localFieldCount,
        ProgressBar progressBar, TextView backText, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.backText = backText;
        this.webView = webView;
    }

}
