/*
 * Base activity that inflates a layout chosen by the subclass, keeps its data binding in a public
 * field, and stays listed in ActivityStack.activityStack while alive. onCreate sets the layout,
 * binds it, then calls initView and initData in that order. onDestroy unbinds and removes the
 * activity.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.util2.ActivityStack;

public abstract class BaseBindingActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    public DB binding;
    public Context context;
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The add and the remove both synchronize on the object that getInstance returns, so the
        // two are serialized against each other.
        synchronized (ActivityStack.getInstance()) {
            ActivityStack.activityStack.add(this);
        }
        //设置binding
        int id = getLayoutId();
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        setContentView(id);
        // setContentView must run first so that the layout's views exist under the content frame.
        // Binding starts from child index 0 and uses the same layout id.
        binding = DataBindingUtil.bindToAddedViews(component, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, id);
        //初始化视图
        initView();
        //初始化数据
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
        synchronized (ActivityStack.getInstance()) {
            ActivityStack.activityStack.remove(this);
        }
    }


}
