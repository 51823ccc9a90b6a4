/*
 * Holds typed references to the views of the complete-profile activity layout and inflates that
 * layout through data binding. Both inflate methods end in ViewDataBinding.inflateInternal. That
 * call builds the binding for the layout resource and returns it cast to this type. The binding's
 * constructor fills the four final fields once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selvilor.mymoney.R;

public abstract class ActivityCompleteProfileBinding extends ViewDataBinding {
    public final AppCompatImageView backArrow;
    public final FragmentContainerView fragmentContainer;
    public final AppCompatTextView skipTextView;
    public final Toolbar toolbar;

    protected ActivityCompleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backArrow, FragmentContainerView fragmentContainer, AppCompatTextView skipTextView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.fragmentContainer = fragmentContainer;
        this.skipTextView = skipTextView;
        this.toolbar = toolbar;
    }

    public static ActivityCompleteProfileBinding inflate(LayoutInflater inflater) {
        // Uses the component registered with DataBindingUtil.setDefaultComponent. It is null when
        // none was registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCompleteProfileBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false. The returned binding's root view
        // is therefore detached, and the caller must install it, for example via
        // setContentView(binding.getRoot()).
        return (ActivityCompleteProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_completeprofile, null, false, component);
    }
}
