/*
 * Abstract binding for the steps-listing item layout. It exposes nine views: two checked text
 * views, two image views, two ConstraintLayouts, a title, a divider and a spacer. The constructor
 * only stores the views that subclasses pass in, and the inflate methods build an instance from
 * R.layout.items_steps_listing. The class keeps no variables or rebind state of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class ItemStepsListingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView checkedOption;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckedTextView checkedOptionTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    /**
     * Held as a child view in its own field, separate from stepsContainer, even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout stepsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Plain View fields, so the views are typed as View and any view class in the layout fits.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;

    /**
     * The parameter order differs from the field order. Subclasses must pass views in this
     * constructor order; because the two ConstraintLayout and two checked-text parameters share
     * types, swapping them still compiles.
     */
    protected ItemStepsListingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatCheckedTextView checkedOption
        , androidx.appcompat.widget.AppCompatCheckedTextView checkedOptionTwo
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout stepsContainer
        , View divider
        , View spacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedOption = checkedOption;
        this.checkedOptionTwo = checkedOptionTwo;
        this.iconImage = iconImage;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.stepsContainer = stepsContainer;
        this.titleText = titleText;
        this.divider = divider;
        this.spacer = spacer;
    }
    @NonNull
    public static ItemStepsListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which can be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemStepsListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Adds the new view to root only when attachToRoot is true. The cast fails if the layout's
        // binding has another type.
        return (ItemStepsListingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.items_steps_listing, root, attachToRoot, component);
    }
}
