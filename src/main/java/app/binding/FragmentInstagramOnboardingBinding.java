/*
 * Declares an abstract data-binding base that exposes eleven views of one layout as public final
 * fields. A subclass passes the binding component, root view, local field count and the views to
 * the constructor. The constructor hands the first three to ViewDataBinding and then stores each
 * view in its field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * The likes, comments and shares counts each come as a text and icon pair, followed by two further
 * text views.
 */
public abstract class FragmentInstagramOnboardingBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView avatarImage;

    public final AppCompatTextView likesText;

    public final AppCompatImageView likesIcon;

    public final AppCompatTextView commentsText;

    public final AppCompatImageView commentsIcon;

    public final AppCompatTextView sharesText;

    public final AppCompatImageView sharesIcon;

    /**
     * The views row is a label and a count, both text views, with no icon field. Code that treats
     * every row as a text and icon pair must handle it separately.
     */
    public final AppCompatTextView viewsText;

    public final AppCompatTextView viewsCount;
    /**
     * Parameters alternate text and image types in pairs. Keep that order; same-type swaps compile
     * but bind the wrong view.
     */
    protected FragmentInstagramOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText,
                                   AppCompatTextView subtitleText, AppCompatImageView avatarImage, AppCompatTextView likesText,
                                   AppCompatImageView likesIcon, AppCompatTextView commentsText, AppCompatImageView commentsIcon,
                                   AppCompatTextView sharesText, AppCompatImageView sharesIcon, AppCompatTextView viewsText,
                                   AppCompatTextView viewsCount) {
        // Java requires the superclass call to come first. The assignments after it store each
        // argument without a null check, so a null view is kept as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.likesText = likesText;
        this.likesIcon = likesIcon;
        this.commentsText = commentsText;
        this.commentsIcon = commentsIcon;
        this.sharesText = sharesText;
        this.sharesIcon = sharesIcon;
        this.viewsText = viewsText;
        this.viewsCount = viewsCount;
    }
}
