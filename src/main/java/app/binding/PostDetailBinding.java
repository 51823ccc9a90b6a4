/*
 * Abstract binding for activity_post_detail that exposes no views, only a factory. inflate uses
 * the default component, and inflateWithComponent inflates with no parent and attachToRoot false,
 * then casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class PostDetailBinding extends ViewDataBinding {
    /**
     * Takes no view arguments; the root is reached only through getRoot.
     */
    protected PostDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public static PostDetailBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PostDetailBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (PostDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_detail, null, false, bindingComponent);
    }
}
