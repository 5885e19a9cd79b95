/*
 * Closes the fragment's loading dialog whenever the observed page value changes.
 */
package app.ui.base;

import app.constants.BindingIds;
import androidx.lifecycle.Observer;

public class DismissObserver implements Observer<BindingIds> {

    public final BaseViewModelFragment fragment;

    public DismissObserver(BaseViewModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(BindingIds t) {
        // A null value throws instead of dismissing the dialog.
        if (t == null) {
            throw new NullPointerException();
        }
        fragment.dismissLoading();
    }
}
