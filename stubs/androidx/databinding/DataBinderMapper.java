/*
 * Stand-in for AndroidX data binding (not served by the registry): maps a layout id to the
 * binding class generated for it. The app's own DataBinderMapperImpl implements it.
 */
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
