/*
 * Gives the step detail screen typed references to the views of the fragment_step_detail layout.
 * The static inflate method is the entry point: it inflates that layout through the data binding
 * runtime. The runtime builds a concrete subclass and passes each view into the protected
 * constructor, which stores it in its field once. The class declares no variables or binding logic
 * of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * Binding for fragment_step_detail: the step screen's toolbar, step navigation, hold state and
 * submission labels. StepHoldBinding fills the views.
 */
public abstract class StepDetailBinding extends ViewDataBinding {
    /**
     * The fields are public and final, so callers read the views directly; each is set once in the
     * constructor and never reassigned.
     */
    public final AppCompatImageView backArrowImageView;

    public final AppCompatTextView getHelpButton;

    public final ConstraintLayout holdStepConstraintLayout;

    /**
     * Typed only as View, so a caller must cast it before using anything beyond the base View API.
     */
    public final View holdStepView;

    public final AppCompatImageView nextStepImageView;

    public final AppCompatImageView previousStepImageView;

    public final ProgressBar progressBar;

    public final CardView scrollActionCardView;

    public final NestedScrollView scrollView;

    public final AppCompatTextView stepActionTextView;

    public final AppCompatTextView stepCountTextView;

    public final AppCompatTextView stepHoldDescriptionTextView;

    public final AppCompatImageView stepHoldIconImageView;

    public final AppCompatTextView stepHoldTitleTextView;

    public final ConstraintLayout stepInfoContainer;

    public final AppCompatTextView stepMessagingLabel;

    public final ConstraintLayout stepViewsLayout;

    public final LinearLayout stepsContainer;

    public final LinearLayout submissionDateContainer;

    public final AppCompatTextView submissionLabel;

    public final AppCompatTextView submissionTimeLeftTextView;

    public final Toolbar toolbar;

    public final AppCompatTextView toolbarTitleTextView;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * stepNumberTextViews and stepNumberTextView differ by one letter and share a type. Each gets
     * whatever view sits in its own constructor position, so swapping them still compiles.
     */
    public final AppCompatTextView stepNumberTextViews;

    public final AppCompatTextView stepNumberTextView;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView startDateTimeTextView;

    public final AppCompatTextView readMoreTextView;

    public final androidx.appcompat.widget.AppCompatEditText linkUrl;

    /**
     * The parameters follow the field order, and many share a type: fourteen AppCompatTextView,
     * four AppCompatImageView, three ConstraintLayout and two LinearLayout. Views passed out of
     * order still compile but land in the wrong fields.
     */
    protected StepDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backArrowImageView,
            AppCompatTextView getHelpButton,
            ConstraintLayout holdStepConstraintLayout,
            View holdStepView,
            AppCompatImageView nextStepImageView,
            AppCompatImageView previousStepImageView,
            ProgressBar progressBar,
            CardView scrollActionCardView,
            NestedScrollView scrollView,
            AppCompatTextView stepActionTextView,
            AppCompatTextView stepCountTextView,
            AppCompatTextView stepHoldDescriptionTextView,
            AppCompatImageView stepHoldIconImageView,
            AppCompatTextView stepHoldTitleTextView,
            ConstraintLayout stepInfoContainer,
            AppCompatTextView stepMessagingLabel,
            ConstraintLayout stepViewsLayout,
            LinearLayout stepsContainer,
            LinearLayout submissionDateContainer,
            AppCompatTextView submissionLabel,
            AppCompatTextView submissionTimeLeftTextView,
            Toolbar toolbar,
            AppCompatTextView toolbarTitleTextView,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
            AppCompatTextView stepNumberTextViews,
            AppCompatTextView stepNumberTextView,
            AppCompatTextView titleTextView,
            AppCompatTextView startDateTimeTextView,
            AppCompatTextView readMoreTextView,
            androidx.appcompat.widget.AppCompatEditText linkUrl) {
        // The superclass is set up with the component, the root and the count of observable local
        // fields before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter is copied into its same-named field with no check, so a null view passed
        // in stays null in its field.
        this.backArrowImageView = backArrowImageView;
        this.getHelpButton = getHelpButton;
        this.holdStepConstraintLayout = holdStepConstraintLayout;
        this.holdStepView = holdStepView;
        this.nextStepImageView = nextStepImageView;
        this.previousStepImageView = previousStepImageView;
        this.progressBar = progressBar;
        this.scrollActionCardView = scrollActionCardView;
        this.scrollView = scrollView;
        this.stepActionTextView = stepActionTextView;
        this.stepCountTextView = stepCountTextView;
        this.stepHoldDescriptionTextView = stepHoldDescriptionTextView;
        this.stepHoldIconImageView = stepHoldIconImageView;
        this.stepHoldTitleTextView = stepHoldTitleTextView;
        this.stepInfoContainer = stepInfoContainer;
        this.stepMessagingLabel = stepMessagingLabel;
        this.stepViewsLayout = stepViewsLayout;
        this.stepsContainer = stepsContainer;
        this.submissionDateContainer = submissionDateContainer;
        this.submissionLabel = submissionLabel;
        this.submissionTimeLeftTextView = submissionTimeLeftTextView;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = toolbarTitleTextView;
        this.swipeRefresh = swipeRefresh;
        this.stepNumberTextViews = stepNumberTextViews;
        this.stepNumberTextView = stepNumberTextView;
        this.titleTextView = titleTextView;
        this.startDateTimeTextView = startDateTimeTextView;
        this.readMoreTextView = readMoreTextView;
        this.linkUrl = linkUrl;
    }

    /**
     * With attachToRoot true the inflated layout is added to root. With false, root only supplies
     * layout params, and it may then be null.
     */
    public static StepDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the data binding mapper for fragment_step_detail produces a
        // StepDetailBinding subclass. getDefaultComponent passes the app-wide binding component,
        // which may be null.
        return (StepDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_step_detail, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
