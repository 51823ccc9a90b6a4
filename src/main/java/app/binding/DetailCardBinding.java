/*
 * Abstract base for a detail card layout that exposes twelve views as public final fields: five
 * text views, one ImageView, four AppCompatImageViews and two LinearLayouts. A subclass supplies
 * them by position through the protected constructor, after the superclass receives the binding
 * component, root and observable field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends ViewDataBinding {

    // value views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageView infoImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final AppCompatImageView closeImage;


    /**
     * Five TextView and four AppCompatImageView parameters share types, so the compiler cannot
     * catch two of them being swapped; callers must follow this exact order.
     */
    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView iconImage
        , AppCompatImageView badgeImage
        , AppCompatImageView arrowImage
        , LinearLayout contentLayout
        , TextView valueText
        , TextView subtitleText
        , AppCompatImageView infoImage
        , TextView labelText
        , TextView hintText
        , LinearLayout footerLayout
        , AppCompatImageView closeImage
    ) {
        // The field count given here tells the superclass how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.infoImage = infoImage;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.closeImage = closeImage;
    }
}
