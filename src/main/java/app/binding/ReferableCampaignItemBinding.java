/*
 * Declares the views of a referable campaign list item: a title, logo, description, icon and
 * arrow, a LinearLayout container and five numbered text views. A subclass supplies them through
 * the protected constructor, whose parameter order matches the field order. The static inflate
 * methods build the item_referable_campaign layout into an optional parent and cast the result to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ReferableCampaignItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ShapeableImageView logoImage;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatTextView textFive;
    /**
     * All of textOne to textFive are AppCompatTextView and are passed consecutively, so a subclass
     * must keep their order. A swap compiles but shows each value in the wrong view.
     */
    protected ReferableCampaignItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView titleText, ShapeableImageView logoImage,
        AppCompatTextView descriptionText, AppCompatImageView iconImage, LinearLayout container,
        AppCompatTextView textOne, AppCompatTextView textTwo, AppCompatTextView textThree,
        AppCompatTextView textFour, AppCompatImageView arrowIcon, AppCompatTextView textFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.container = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.arrowIcon = arrowIcon;
        this.textFive = textFive;
    }
    /**
     * This overload uses the default DataBindingComponent, which is null unless one was set
     * through DataBindingUtil.
     */
    @NonNull
    public static ReferableCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ReferableCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated row is added to root right away. A
        // RecyclerView adapter normally passes false. The cast fails if the layout's binding is
        // not a subclass of this type.
        return (ReferableCampaignItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_referable_campaign, root, attachToRoot, bindingComponent);
    }
}
