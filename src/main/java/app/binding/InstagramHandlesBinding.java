/*
 * Abstract holder for an activity layout with two selectable sections, each with its own container
 * and radio button, plus five labels, a submit text, a progress bar and an included toolbar
 * binding. The static inflate methods are the entry point. The one-argument form supplies the
 * default data binding component and delegates to the two-argument form, which inflates
 * activity_instagram_handles with no parent and no attachment. The result is the ViewDataBinding
 * that the data binding mapper returns for that layout, cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class InstagramHandlesBinding extends ViewDataBinding {
    public final AppCompatTextView titleTextView;

    public final AppCompatTextView handleTextView;

    public final AppCompatTextView subtitleTextView;

    public final AppCompatTextView actionTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout instaLayout;

    public final RadioButton instaRadioButton;

    public final AppCompatTextView labelOneTextView;

    public final AppCompatTextView labelTwoTextView;

    public final AppCompatTextView labelThreeTextView;

    public final AppCompatTextView labelFourTextView;

    public final AppCompatTextView labelFiveTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout professionalLayout;

    public final RadioButton professionalRadioButton;

    public final AppCompatTextView submitTextView;

    public final ProgressBar progressBar;

    /**
     * Binding of the included toolbar layout; its views are reached through this nested binding,
     * not through fields here.
     */
    public final ToolbarBinding includedLayout;

    /**
     * Subclasses pass the mapped views in this order; includedLayout is a binding object built for
     * the included layout rather than a view.
     */
    protected InstagramHandlesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView titleTextView, AppCompatTextView handleTextView
            , AppCompatTextView subtitleTextView, AppCompatTextView actionTextView
            , androidx.constraintlayout.widget.ConstraintLayout instaLayout
            , RadioButton instaRadioButton, AppCompatTextView labelOneTextView
            , AppCompatTextView labelTwoTextView, AppCompatTextView labelThreeTextView
            , AppCompatTextView labelFourTextView, AppCompatTextView labelFiveTextView
            , androidx.constraintlayout.widget.ConstraintLayout professionalLayout
            , RadioButton professionalRadioButton, AppCompatTextView submitTextView
            , ProgressBar progressBar, ToolbarBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.handleTextView = handleTextView;
        this.subtitleTextView = subtitleTextView;
        this.actionTextView = actionTextView;
        this.instaLayout = instaLayout;
        this.instaRadioButton = instaRadioButton;
        this.labelOneTextView = labelOneTextView;
        this.labelTwoTextView = labelTwoTextView;
        this.labelThreeTextView = labelThreeTextView;
        this.labelFourTextView = labelFourTextView;
        this.labelFiveTextView = labelFiveTextView;
        this.professionalLayout = professionalLayout;
        this.professionalRadioButton = professionalRadioButton;
        this.submitTextView = submitTextView;
        this.progressBar = progressBar;
        this.includedLayout = includedLayout;

    }

    /**
     * Supplies DataBindingUtil's default component, which is null unless the app has set one.
     */
    public static InstagramHandlesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated but still the path taken by the one-argument overload; with a null parent and
     * attachToRoot false, the inflated root has no parent layout params and the caller must attach
     * it, for example through setContentView.
     */
    @Deprecated
    public static InstagramHandlesBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_instagram_handles, null, false, component);
    }

}
