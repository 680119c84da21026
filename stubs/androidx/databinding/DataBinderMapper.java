// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves: turns a
// layout id and its inflated root into that layout's binding.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
