/*
 * Declares 23 views of a profile-style screen as final fields: three ConstraintLayout containers,
 * a NestedScrollView, a CardView, two LinearLayouts, a progress bar, a toolbar, image icons and
 * text views. The class is abstract with no inflate method or bindable variable. A concrete
 * subclass passes each view to the protected constructor, which stores it once, and callers then
 * work with the views directly through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding2 extends ViewDataBinding  {

    @NonNull
    public final View divider;
    @NonNull
    public final CardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statsText;
    /**
     * One of three ConstraintLayout fields, with content and rootLayout. The constructor tells
     * them apart only by argument position.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout header;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    /**
     * One of two LinearLayout fields, with linksLayout, so the two are easy to swap by mistake in
     * the constructor.
     */
    @NonNull
    public final LinearLayout tagsLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bioText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout linksLayout;
    /**
     * A NestedScrollView takes part in nested scrolling, so it can coordinate its scrolling with
     * parents that support it.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    /**
     * A named view in the layout, separate from the _root argument. ViewDataBinding keeps _root,
     * and getRoot returns it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView usernameText;

    /**
     * The 23 parameters follow a different order from the field declarations. Ten are
     * AppCompatTextView and four are AppCompatImageView, so swapping two of the same type still
     * compiles but binds the wrong views. Keep this order in step with the concrete subclass.
     */
    protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView _logoImage,
        androidx.appcompat.widget.AppCompatTextView _usernameText,
        androidx.constraintlayout.widget.ConstraintLayout _rootLayout,
        View _divider,
        androidx.appcompat.widget.AppCompatImageView _backIcon,
        androidx.appcompat.widget.AppCompatImageView _shareIcon,
        ProgressBar _progressBar,
        CardView _card,
        NestedScrollView _scrollView,
        androidx.appcompat.widget.AppCompatTextView _nameText,
        androidx.appcompat.widget.AppCompatTextView _bioText,
        androidx.appcompat.widget.AppCompatTextView _statsText,
        androidx.appcompat.widget.AppCompatImageView _avatarImage,
        androidx.appcompat.widget.AppCompatTextView _badgeText,
        androidx.constraintlayout.widget.ConstraintLayout _header,
        androidx.appcompat.widget.AppCompatTextView _footerText,
        androidx.constraintlayout.widget.ConstraintLayout _content,
        LinearLayout _tagsLayout,
        LinearLayout _linksLayout,
        androidx.appcompat.widget.AppCompatTextView _actionText,
        androidx.appcompat.widget.AppCompatTextView _actionSubtitle,
        Toolbar _toolbar,
        androidx.appcompat.widget.AppCompatTextView _countText) {
        // ViewDataBinding receives the component, root and local field count. Each following line
        // copies one argument into its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = _logoImage;
        this.usernameText = _usernameText;
        this.rootLayout = _rootLayout;
        this.divider = _divider;
        this.backIcon = _backIcon;
        this.shareIcon = _shareIcon;
        this.progressBar = _progressBar;
        this.card = _card;
        this.scrollView = _scrollView;
        this.nameText = _nameText;
        this.bioText = _bioText;
        this.statsText = _statsText;
        this.avatarImage = _avatarImage;
        this.badgeText = _badgeText;
        this.header = _header;
        this.footerText = _footerText;
        this.content = _content;
        this.tagsLayout = _tagsLayout;
        this.linksLayout = _linksLayout;
        this.actionText = _actionText;
        this.actionSubtitle = _actionSubtitle;
        this.toolbar = _toolbar;
        this.countText = _countText;
    }

}
