package app.ui.base;

import f.k.p_2;

/**
 * Passes every state value, including null, straight to the fragment's onEvent.
 */
public class ValueObserver implements p_2<Object> {

    public final BaseViewModelFragment fragment;

    public ValueObserver(BaseViewModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object t) {
        fragment.onEvent(t);
    }
}
