/*
 * Passes every observed value, null included, straight to the fragment's onEvent.
 */
package app.ui.base;

import androidx.lifecycle.Observer;

public class ValueObserver implements Observer<Object> {

    public final BaseViewModelFragment fragment;

    public ValueObserver(BaseViewModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        fragment.onEvent(t);
    }
}
