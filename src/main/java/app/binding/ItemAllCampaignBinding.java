/*
 * Declares the nineteen views of the item_all_campaign layout as public final fields and inflates
 * that layout into a binding of this type. The constructor takes the views by position and stores
 * each one in the field of the same name, so a subclass must pass them in exactly the parameter
 * order shown. Both inflate methods end in ViewDataBinding.inflateInternal. The three-argument
 * overload only adds DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;

/**
 * Abstract: callers get an instance only through inflate, where inflateInternal creates the
 * concrete binding for R.layout.item_all_campaign and the result is cast to this type.
 */
public abstract class ItemAllCampaignBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final ShapeableImageView campaignImage;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView subtitleText;
    public final FlexboxLayout tagsLayout;
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView editIcon;
    public final AppCompatImageView deleteIcon;
    public final LinearLayout detailsContainer;
    public final LinearLayout metricsContainer;
    public final LinearLayout footerContainer;
    public final AppCompatTextView amountText;
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    public final AppCompatTextView countText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView actionText;
    public final AppCompatTextView secondaryText;

    /**
     * The final fields are set only here, once per binding. Several parameters share a type, for
     * example twelve AppCompatTextView parameters from titleText to secondaryText. Passing two of
     * them in swapped order still compiles, but each field would then refer to the other view.
     */
    protected ItemAllCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView titleText
            , com.google.android.material.imageview.ShapeableImageView campaignImage
            , androidx.appcompat.widget.AppCompatImageView statusIcon
            , androidx.appcompat.widget.AppCompatTextView subtitleText
            , com.google.android.flexbox.FlexboxLayout tagsLayout
            , androidx.appcompat.widget.AppCompatImageView shareIcon
            , androidx.appcompat.widget.AppCompatImageView editIcon
            , androidx.appcompat.widget.AppCompatImageView deleteIcon
            , android.widget.LinearLayout detailsContainer
            , android.widget.LinearLayout metricsContainer
            , android.widget.LinearLayout footerContainer
            , androidx.appcompat.widget.AppCompatTextView amountText
            , androidx.appcompat.widget.AppCompatTextView dateText
            , androidx.appcompat.widget.AppCompatTextView countText
            , androidx.appcompat.widget.AppCompatTextView labelText
            , androidx.appcompat.widget.AppCompatTextView valueText
            , androidx.appcompat.widget.AppCompatImageView arrowIcon
            , androidx.appcompat.widget.AppCompatTextView actionText
            , androidx.appcompat.widget.AppCompatTextView secondaryText
    ) {
        // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields. Java requires this call before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.campaignImage = campaignImage;
        this.statusIcon = statusIcon;
        this.subtitleText = subtitleText;
        this.tagsLayout = tagsLayout;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.detailsContainer = detailsContainer;
        this.metricsContainer = metricsContainer;
        this.footerContainer = footerContainer;
        this.amountText = amountText;
        this.dateText = dateText;
        this.countText = countText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.arrowIcon = arrowIcon;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
    }


    /**
     * Uses DataBindingUtil's default component. root supplies layout parameters for the item, and
     * attachToRoot decides whether the inflated view is added to root straight away. Lists usually
     * pass false and let the adapter attach the view.
     */
    public static ItemAllCampaignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ItemAllCampaignBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /**
     * The component lets the caller choose which DataBindingComponent the binding uses. The Object
     * returned by inflateInternal is cast to ItemAllCampaignBinding.
     */
    @Deprecated
    public static ItemAllCampaignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemAllCampaignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_all_campaign, root, attachToRoot, component);
    }
}
