package app.viewmodel;

import app.constants.BindingIds;
import f.k.j_2;
import f.k.o_2;
import f.k.p_2;
import f.k.w;

public abstract class BaseViewModel extends w {

    public i.a.h.a disposable;
    /**
     * Carries BindingIds values to page observers.
     */
    public PageLiveData<BindingIds> pageLiveData = new PageLiveData<>();
    public o_2<Object> stateLiveData = new o_2<>();

    @Override
    public void a() {
        //清除需要清除的东西
        if (disposable != null) {
            // Disposed before the reference is dropped, so subscriptions end with the model.
            disposable.b();
            disposable = null;
        }
        // After this runs, observeState and observePage would fail on the null fields.
        pageLiveData = null;//销毁的时候置空
        stateLiveData = null;
    }

    public void observeState(j_2 owner, p_2<Object> observer) {
        stateLiveData.d(owner, observer);
    }

    public void observePage(j_2 owner, p_2<BindingIds> observer) {
        pageLiveData.d(owner, observer);
    }

}
