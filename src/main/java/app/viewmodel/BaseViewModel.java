/*
 * Base ViewModel exposing state and page LiveData for lifecycle-aware observation and releasing
 * its resources when the model is cleared.
 */
package app.viewmodel;

import app.constants.BindingIds;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {

    public CompositeDisposable disposable;
    public PageLiveData<BindingIds> pageLiveData = new PageLiveData<>();
    public MutableLiveData<Object> stateLiveData = new MutableLiveData<>();

    @Override
    public void onCleared() {
        //清除需要清除的东西
        if (disposable != null) {
            // Disposes subscriptions if a subclass set them, then drops the reference so a
            // repeated clear skips this.
            disposable.dispose();
            disposable = null;
        }
        // With both fields nulled, observeState and observePage can only be used before the model
        // is cleared.
        pageLiveData = null;//销毁的时候置空
        stateLiveData = null;
    }

    public void observeState(LifecycleOwner owner, Observer<Object> observer) {
        stateLiveData.observe(owner, observer);
    }

    public void observePage(LifecycleOwner owner, Observer<BindingIds> observer) {
        pageLiveData.observe(owner, observer);
    }

}
