/*
 * Declares the 34 views of an item row as final fields: plain View dividers and markers,
 * RelativeLayout rows, one LinearLayout container, three image views and sixteen text views. The
 * static inflate methods create it from its layout resource through
 * ViewDataBinding.inflateInternal. The concrete binding class matched to that layout passes every
 * view to the protected constructor, which stores each one unchanged. There are no bindable
 * variables, so views are only reached through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MyEarningItemBinding extends ViewDataBinding  {

    /**
     * Typed as plain View, like six other fields, so only View methods such as setVisibility apply
     * without a cast.
     */
    @NonNull
    public final View actionRow;
    @NonNull
    public final View bottomDivider;
    /**
     * A Material ShapeableImageView, so its corner shape can be changed in code through its
     * ShapeAppearanceModel.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView earningsImage;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView earningsAmount;
    @NonNull
    public final TextView earningsSubtitle;
    /**
     * One of seven RelativeLayout fields. The constructor tells them apart only by argument
     * position.
     */
    @NonNull
    public final RelativeLayout bottomSection;
    @NonNull
    public final RelativeLayout footerRow;
    @NonNull
    public final RelativeLayout headerRow;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView earningsTitle;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView footerSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView actionImage;
    @NonNull
    public final TextView footerTitle;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final View headerDivider;
    @NonNull
    public final TextView liveText;
    @NonNull
    public final TextView metricText;
    @NonNull
    public final RelativeLayout row1;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView someText;
    @NonNull
    public final RelativeLayout row2;
    @NonNull
    public final RelativeLayout row3;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RelativeLayout statusRow;
    @NonNull
    public final View liveSelected;
    @NonNull
    public final TextView statusText;
    /**
     * The only LinearLayout field. Any views it holds are reached through its child methods, not
     * through separate fields here.
     */
    @NonNull
    public final LinearLayout bottomSectionContainers;
    /**
     * The only AppCompatTextView field. The other fifteen text fields are plain TextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View separator;

    /**
     * Takes the 34 views in the same order as the fields are declared. Because fifteen parameters
     * are TextView and seven are RelativeLayout, swapping two of the same type still compiles but
     * binds the wrong views, so new parameters must keep the order the concrete subclass uses.
     */
    protected MyEarningItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View _actionRow,
        View _bottomDivider,
        com.google.android.material.imageview.ShapeableImageView _earningsImage,
        TextView _descText,
        TextView _earningsAmount,
        TextView _earningsSubtitle,
        RelativeLayout _bottomSection,
        RelativeLayout _footerRow,
        RelativeLayout _headerRow,
        View _divider,
        TextView _earningsTitle,
        TextView _endDate,
        TextView _footerSubtitle,
        androidx.appcompat.widget.AppCompatImageView _actionImage,
        TextView _footerTitle,
        View _footerDivider,
        View _headerDivider,
        TextView _liveText,
        TextView _metricText,
        RelativeLayout _row1,
        TextView _noteText,
        TextView _someText,
        RelativeLayout _row2,
        RelativeLayout _row3,
        ImageView _iconImage,
        RelativeLayout _statusRow,
        View _liveSelected,
        TextView _statusText,
        LinearLayout _bottomSectionContainers,
        androidx.appcompat.widget.AppCompatTextView _badgeText,
        TextView _summaryText,
        TextView _titleText,
        TextView _valueText,
        View _separator) {
        // ViewDataBinding receives the component, the root and the local field count. Every later
        // line copies one argument into its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionRow = _actionRow;
        this.bottomDivider = _bottomDivider;
        this.earningsImage = _earningsImage;
        this.descText = _descText;
        this.earningsAmount = _earningsAmount;
        this.earningsSubtitle = _earningsSubtitle;
        this.bottomSection = _bottomSection;
        this.footerRow = _footerRow;
        this.headerRow = _headerRow;
        this.divider = _divider;
        this.earningsTitle = _earningsTitle;
        this.endDate = _endDate;
        this.footerSubtitle = _footerSubtitle;
        this.actionImage = _actionImage;
        this.footerTitle = _footerTitle;
        this.footerDivider = _footerDivider;
        this.headerDivider = _headerDivider;
        this.liveText = _liveText;
        this.metricText = _metricText;
        this.row1 = _row1;
        this.noteText = _noteText;
        this.someText = _someText;
        this.row2 = _row2;
        this.row3 = _row3;
        this.iconImage = _iconImage;
        this.statusRow = _statusRow;
        this.liveSelected = _liveSelected;
        this.statusText = _statusText;
        this.bottomSectionContainers = _bottomSectionContainers;
        this.badgeText = _badgeText;
        this.summaryText = _summaryText;
        this.titleText = _titleText;
        this.valueText = _valueText;
        this.separator = _separator;
    }
    /**
     * Uses the default component DataBindingUtil currently holds.
     */
    @NonNull
    public static MyEarningItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only if the layout's binding class extends this type.
     */
    @Deprecated
    @NonNull
    public static MyEarningItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so layout_* attributes on the root are not turned into layout
        // params at inflation. The root is also not attached, and the caller must add it to a
        // parent itself.
        return (MyEarningItemBinding)ViewDataBinding.inflateInternal(inflater, com.selvilor.mymoney.R.layout.recycler_myearning, null, false, component);
    }
}
