/*
 * Abstract base for a selection screen with two radio-button options. It exposes seventeen views:
 * five header texts and an image, then a first option group, a second option group and a loading
 * bar. A subclass passes them in by position through the protected constructor, which forwards the
 * root and observable field count to the superclass and then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionListBinding extends ViewDataBinding {

    // value views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final ConstraintLayout firstOption;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final AppCompatTextView firstTitle;
    @NonNull
    public final AppCompatTextView firstSubtitle;
    /**
     * The second option group lists its texts before its layout and radio button, so its parameter
     * order does not mirror the first group's.
     */
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView secondDetail;
    @NonNull
    public final AppCompatTextView secondValue;
    @NonNull
    public final ConstraintLayout secondOption;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final AppCompatTextView secondFooter;
    @NonNull
    public final ProgressBar loadingBar;


    /**
     * Eleven parameters are AppCompatTextView and two each are ConstraintLayout and RadioButton,
     * so views are matched only by position; a subclass must pass them in exactly this order.
     */
    protected SelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , AppCompatImageView iconImage
        , AppCompatTextView labelText
        , AppCompatTextView valueText
        , AppCompatTextView footerText
        , ConstraintLayout firstOption
        , RadioButton firstRadio
        , AppCompatTextView firstTitle
        , AppCompatTextView firstSubtitle
        , AppCompatTextView secondText
        , AppCompatTextView secondDetail
        , AppCompatTextView secondValue
        , ConstraintLayout secondOption
        , RadioButton secondRadio
        , AppCompatTextView secondFooter
        , ProgressBar loadingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.firstOption = firstOption;
        this.firstRadio = firstRadio;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.secondText = secondText;
        this.secondDetail = secondDetail;
        this.secondValue = secondValue;
        this.secondOption = secondOption;
        this.secondRadio = secondRadio;
        this.secondFooter = secondFooter;
        this.loadingBar = loadingBar;
    }
}
