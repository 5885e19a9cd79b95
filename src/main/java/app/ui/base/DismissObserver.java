package app.ui.base;

import app.constants.BindingIds;
import f.k.p_2;

/**
 * Receives page events from the view model and closes the fragment's loading dialog.
 */
public class DismissObserver implements p_2<BindingIds> {

    public final BaseViewModelFragment fragment;

    public DismissObserver(BaseViewModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(BindingIds t) {
        // A null value is rejected with an exception, so no dismissal happens for it.
        if (t == null) {
            throw new NullPointerException();
        }
        fragment.dismissLoading();
    }
}
