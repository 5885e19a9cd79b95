/*
 * Base fragment that inflates a layout chosen by the subclass through the overridable
 * createBinding hook and returns its root as the fragment view. Once the activity is created, it
 * calls initView and then initData, so both can use binding and context. It also holds an optional
 * loading dialog that dismissLoading closes.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.dialog.BaseDialog;

public abstract class BaseBindingFragment<DB extends ViewDataBinding> extends Fragment {

    public DB binding;
    public Context context;
    public BaseDialog loadingDialog;


    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater,getLayoutId(),container);
        return binding.getRoot();
    }

    //创建binding
    public DB createBinding(LayoutInflater inflater, int layoutId, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate(inflater, layoutId, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        initView();
        initData();
    }

    public void dismissLoading() {
        // Does nothing if no dialog is set or it is not showing; only a dialog that is showing
        // gets dismissed and then cleared.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is stored on attach, which comes before onCreateView, so it is set before
        // initView runs.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();

        }
    }
}
