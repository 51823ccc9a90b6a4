/*
 * Declares the view references for a profile screen: a toolbar, scroll view and card, user detail
 * texts, footer and bottom-action views, an edit image, a separator and two progress bars. A
 * subclass supplies them positionally through the protected constructor. Every field is final and
 * set once there. No variables or inflate helpers are declared here.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ProfileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomActionLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bottomActionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bottomFooterText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cityText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerTextOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerTextThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerTextTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final ProgressBar loadBar;
    @NonNull
    public final ProgressBar loadProgress;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sectionTitleText;
    /**
     * It is typed as a plain View, so any view type in the layout can fill this slot.
     */
    @NonNull
    public final View separatorView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userEmailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userLocationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userNameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView userPhoneNumberText;
    /**
     * Parameters are positional and ordered unlike the fields. editImage comes first, container
     * sits in the middle, and footerTextThree comes before footerTextTwo. The two ProgressBar
     * parameters, loadBar then loadProgress, are adjacent and share a type, as do many of the text
     * views. A subclass that swaps such a pair still compiles but writes to the wrong view, so
     * keep this order when passing arguments.
     */
    protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView editImage,
        androidx.constraintlayout.widget.ConstraintLayout bottomActionLayout,
        androidx.appcompat.widget.AppCompatTextView bottomActionText,
        androidx.appcompat.widget.AppCompatTextView bottomFooterText,
        androidx.appcompat.widget.AppCompatTextView cityText,
        androidx.appcompat.widget.AppCompatTextView footerTextOne,
        androidx.appcompat.widget.AppCompatImageView imageView,
        androidx.appcompat.widget.AppCompatTextView footerTextThree,
        ProgressBar loadBar,
        ProgressBar loadProgress,
        androidx.constraintlayout.widget.ConstraintLayout container,
        androidx.appcompat.widget.AppCompatTextView footerTextTwo,
        androidx.cardview.widget.CardView cardView,
        android.widget.ScrollView scrollView,
        androidx.appcompat.widget.AppCompatTextView sectionTitleText,
        androidx.appcompat.widget.AppCompatTextView userEmailText,
        androidx.appcompat.widget.AppCompatTextView userLocationText,
        androidx.appcompat.widget.Toolbar toolbar,
        View separatorView,
        androidx.appcompat.widget.AppCompatTextView userNameText,
        androidx.appcompat.widget.AppCompatTextView userPhoneNumberText) {
        // The local field count is handed to the base class first, and then each view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomActionLayout = bottomActionLayout;
        this.bottomActionText = bottomActionText;
        this.bottomFooterText = bottomFooterText;
        this.cardView = cardView;
        this.cityText = cityText;
        this.container = container;
        this.editImage = editImage;
        this.footerTextOne = footerTextOne;
        this.footerTextThree = footerTextThree;
        this.footerTextTwo = footerTextTwo;
        this.imageView = imageView;
        this.loadBar = loadBar;
        this.loadProgress = loadProgress;
        this.scrollView = scrollView;
        this.sectionTitleText = sectionTitleText;
        this.separatorView = separatorView;
        this.toolbar = toolbar;
        this.userEmailText = userEmailText;
        this.userLocationText = userLocationText;
        this.userNameText = userNameText;
        this.userPhoneNumberText = userPhoneNumberText;
    }

}
