/*
 * Abstract holder for a details screen's views. They are a header row with back and menu icons and
 * two titles; a content area with seventeen numbered label text views, an input field and two
 * progress bars; a footer with note, action, confirm and cancel texts; and a summary card with
 * four value text views. Each view is a public final field set once in the constructor, so a
 * subclass must have every view mapped before calling it. The class has no inflate helper,
 * variables or binding logic, and a concrete subclass must supply executeBindings and
 * ViewDataBinding's other abstract methods.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsBinding extends ViewDataBinding {
    /**
     * Stored separately from _root, which goes to ViewDataBinding; the constructor does not check
     * the two arguments against each other.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final AppCompatImageView backImageView;

    public final AppCompatImageView menuImageView;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView subtitleTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final AppCompatTextView firstLabelTextView;

    public final AppCompatTextView secondLabelTextView;

    public final AppCompatTextView thirdLabelTextView;

    public final AppCompatTextView fourthLabelTextView;

    /**
     * The only editable view among the content fields; the other content views are text labels and
     * progress bars.
     */
    public final AppCompatEditText inputEditText;

    public final AppCompatTextView fifthLabelTextView;

    public final AppCompatTextView sixthLabelTextView;

    public final AppCompatTextView seventhLabelTextView;

    public final AppCompatTextView eighthLabelTextView;

    public final AppCompatTextView ninthLabelTextView;

    public final AppCompatTextView tenthLabelTextView;

    public final AppCompatTextView eleventhLabelTextView;

    public final AppCompatTextView twelfthLabelTextView;

    public final AppCompatTextView thirteenthLabelTextView;

    public final AppCompatTextView fourteenthLabelTextView;

    public final AppCompatTextView fifteenthLabelTextView;

    public final AppCompatTextView sixteenthLabelTextView;

    public final AppCompatTextView seventeenthLabelTextView;

    public final ProgressBar firstProgressBar;

    public final ProgressBar secondProgressBar;

    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    public final AppCompatTextView noteTextView;

    public final AppCompatImageView noteImageView;

    public final AppCompatTextView actionTextView;

    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    public final androidx.cardview.widget.CardView summaryCardView;

    public final ScrollView scrollView;

    public final AppCompatTextView valueOneTextView;

    public final AppCompatTextView valueTwoTextView;

    public final AppCompatTextView valueThreeTextView;

    public final AppCompatTextView valueFourTextView;

    public final Toolbar toolbar;

    /**
     * Typed as plain View, so any view class in the layout can fill this slot.
     */
    public final View divider;

    public final AppCompatTextView confirmTextView;

    public final AppCompatTextView cancelTextView;

    /**
     * Parameter order fixes how a subclass must pass its mapped views; many neighbouring
     * parameters share the type AppCompatTextView, so swapping two of them still compiles but puts
     * a view in the wrong field.
     */
    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout, AppCompatImageView backImageView
            , AppCompatImageView menuImageView, AppCompatTextView titleTextView
            , AppCompatTextView subtitleTextView, androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , AppCompatTextView firstLabelTextView, AppCompatTextView secondLabelTextView
            , AppCompatTextView thirdLabelTextView, AppCompatTextView fourthLabelTextView
            , AppCompatEditText inputEditText, AppCompatTextView fifthLabelTextView
            , AppCompatTextView sixthLabelTextView, AppCompatTextView seventhLabelTextView
            , AppCompatTextView eighthLabelTextView, AppCompatTextView ninthLabelTextView
            , AppCompatTextView tenthLabelTextView, AppCompatTextView eleventhLabelTextView
            , AppCompatTextView twelfthLabelTextView, AppCompatTextView thirteenthLabelTextView
            , AppCompatTextView fourteenthLabelTextView, AppCompatTextView fifteenthLabelTextView
            , AppCompatTextView sixteenthLabelTextView, AppCompatTextView seventeenthLabelTextView
            , ProgressBar firstProgressBar, ProgressBar secondProgressBar
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout, AppCompatTextView noteTextView
            , AppCompatImageView noteImageView, AppCompatTextView actionTextView
            , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
            , androidx.cardview.widget.CardView summaryCardView, ScrollView scrollView
            , AppCompatTextView valueOneTextView, AppCompatTextView valueTwoTextView
            , AppCompatTextView valueThreeTextView, AppCompatTextView valueFourTextView, Toolbar toolbar
            , View divider, AppCompatTextView confirmTextView, AppCompatTextView cancelTextView) {
        // ViewDataBinding receives the root and the observable field count before any view field
        // is assigned, since super must run first.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so these assignments are the only ones and the views cannot be
        // swapped after construction.
        this.rootLayout = rootLayout;
        this.backImageView = backImageView;
        this.menuImageView = menuImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.contentLayout = contentLayout;
        this.firstLabelTextView = firstLabelTextView;
        this.secondLabelTextView = secondLabelTextView;
        this.thirdLabelTextView = thirdLabelTextView;
        this.fourthLabelTextView = fourthLabelTextView;
        this.inputEditText = inputEditText;
        this.fifthLabelTextView = fifthLabelTextView;
        this.sixthLabelTextView = sixthLabelTextView;
        this.seventhLabelTextView = seventhLabelTextView;
        this.eighthLabelTextView = eighthLabelTextView;
        this.ninthLabelTextView = ninthLabelTextView;
        this.tenthLabelTextView = tenthLabelTextView;
        this.eleventhLabelTextView = eleventhLabelTextView;
        this.twelfthLabelTextView = twelfthLabelTextView;
        this.thirteenthLabelTextView = thirteenthLabelTextView;
        this.fourteenthLabelTextView = fourteenthLabelTextView;
        this.fifteenthLabelTextView = fifteenthLabelTextView;
        this.sixteenthLabelTextView = sixteenthLabelTextView;
        this.seventeenthLabelTextView = seventeenthLabelTextView;
        this.firstProgressBar = firstProgressBar;
        this.secondProgressBar = secondProgressBar;
        this.footerLayout = footerLayout;
        this.noteTextView = noteTextView;
        this.noteImageView = noteImageView;
        this.actionTextView = actionTextView;
        this.bottomLayout = bottomLayout;
        this.summaryCardView = summaryCardView;
        this.scrollView = scrollView;
        this.valueOneTextView = valueOneTextView;
        this.valueTwoTextView = valueTwoTextView;
        this.valueThreeTextView = valueThreeTextView;
        this.valueFourTextView = valueFourTextView;
        this.toolbar = toolbar;
        this.divider = divider;
        this.confirmTextView = confirmTextView;
        this.cancelTextView = cancelTextView;

    }
}
