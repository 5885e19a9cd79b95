/*
 * Extends the binding fragment by creating a view model while the binding is created and routing
 * its page and state signals back to this fragment.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.BaseViewModel;

public abstract class BaseViewModelFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseBindingFragment<DB> {

    public VM viewModel;

    @Override
    public DB createBinding(LayoutInflater inflater, int layoutId, ViewGroup container) {
        DB dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        //创建viewModel,并注册
        viewModel = createViewModel();
        if (viewModel != null) {
            viewModel.observePage(this, new DismissObserver(BaseViewModelFragment.this));
            viewModel.observeState(this, new ValueObserver(BaseViewModelFragment.this));
        }
        return dataBinding;
    }

    public abstract VM createViewModel();

    public abstract void onEvent(Object o);


}
