/*
 * Holds the two views of the login activity layout: a fragment container and a frame layout. It
 * also supplies static inflate() helpers that build the binding through the data-binding library
 * with no parent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selvilor.mymoney.R;

/**
 * Data binding class for {@code activity_login.xml}.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public final FrameLayout frameLayout;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.frameLayout = frameLayout;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Uses the library's default binding component, which is null unless one was installed.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as an {@code Object}.
     */
    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attachToParent, so the returned root is detached and
        // the caller must add it to a window. The cast assumes the layout's binding class is this
        // type.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
}
