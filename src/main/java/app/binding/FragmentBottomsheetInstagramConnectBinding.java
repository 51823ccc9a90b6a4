/*
 * Abstract holder for a layout with a scroll view, a header image and texts, and a radio group
 * with personal and professional buttons, each kept as a public final field.
 * AccountTypeBindingImpl extends it and passes the views it maps from the layout. That subclass
 * must follow this constructor's parameter order, which differs from its slot order.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomsheetInstagramConnectBinding extends ViewDataBinding {
    public final AppCompatTextView accountTypeLabel;

    /**
     * The root layout is held in this base, so AccountTypeBindingImpl clears its tag through this
     * field and keeps no root field of its own.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final AppCompatImageView doodleImageView;

    public final AppCompatTextView headerTextView;

    public final AppCompatTextView instaConnectTextView;

    public final AppCompatTextView instagramTextView;

    public final AppCompatRadioButton personalRadioButton;

    public final AppCompatRadioButton professionalRadioButton;

    /**
     * Exposed next to its two buttons, so callers can watch selection on the group or read each
     * button directly.
     */
    public final RadioGroup radioGroup;

    public final androidx.constraintlayout.widget.ConstraintLayout scrollChildLayout;

    public final ScrollView scrollView;

    public final AppCompatTextView subHeaderTextView;

    /**
     * Each argument from the subclass is matched by position and type here; a view passed out of
     * order either lands in the wrong field or fails the subclass's cast.
     */
    protected FragmentBottomsheetInstagramConnectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView accountTypeLabel, androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , AppCompatImageView doodleImageView, AppCompatTextView headerTextView
            , AppCompatTextView instaConnectTextView, AppCompatTextView instagramTextView
            , AppCompatRadioButton personalRadioButton, AppCompatRadioButton professionalRadioButton
            , RadioGroup radioGroup, androidx.constraintlayout.widget.ConstraintLayout scrollChildLayout
            , ScrollView scrollView, AppCompatTextView subHeaderTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountTypeLabel = accountTypeLabel;
        this.rootLayout = rootLayout;
        this.doodleImageView = doodleImageView;
        this.headerTextView = headerTextView;
        this.instaConnectTextView = instaConnectTextView;
        this.instagramTextView = instagramTextView;
        this.personalRadioButton = personalRadioButton;
        this.professionalRadioButton = professionalRadioButton;
        this.radioGroup = radioGroup;
        this.scrollChildLayout = scrollChildLayout;
        this.scrollView = scrollView;
        this.subHeaderTextView = subHeaderTextView;

    }
}
