/*
 * Abstract binding for a single-fragment screen. It exposes the fragment container and offers
 * inflation helpers that build the layout with the default binding component or a given one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selvilor.mymoney.R;

public abstract class StepDetailActivityBinding extends ViewDataBinding {

    // value views
    @NonNull
    public final FragmentContainerView fragmentContainer;


    protected StepDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static StepDetailActivityBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflateWithComponent(_inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static StepDetailActivityBinding inflateWithComponent(@NonNull LayoutInflater _inflater,Object componentTag) {
        // A null parent and attach set to false mean the returned root is detached, so the caller
        // must set it as content or add it to a hierarchy itself.
        return (StepDetailActivityBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.activity_step_detail, null, false, componentTag);
    }
}
