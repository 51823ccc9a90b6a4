/*
 * Declares the view references of a detail item: mostly text views, plus an icon, a progress bar
 * and a ConstraintLayout container. A subclass supplies them positionally through the protected
 * constructor. Each field is final and non-null by annotation, and it is set once during
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondaryActionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    /**
     * The parameter order differs from the field order. For example, iconView comes third,
     * container sits after hintText, and progressBar comes just before titleText. Many
     * neighbouring parameters are AppCompatTextView, so a subclass that passes two of them in
     * swapped positions still compiles but shows text in the wrong place.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView actionText,
        androidx.appcompat.widget.AppCompatTextView badgeText,
        androidx.appcompat.widget.AppCompatImageView iconView,
        androidx.appcompat.widget.AppCompatTextView captionText,
        androidx.appcompat.widget.AppCompatTextView footerText,
        androidx.appcompat.widget.AppCompatTextView labelText,
        androidx.appcompat.widget.AppCompatTextView hintText,
        androidx.constraintlayout.widget.ConstraintLayout container,
        androidx.appcompat.widget.AppCompatTextView secondaryActionText,
        androidx.appcompat.widget.AppCompatTextView statusText,
        androidx.appcompat.widget.AppCompatTextView subtitleText,
        ProgressBar progressBar,
        androidx.appcompat.widget.AppCompatTextView titleText,
        androidx.appcompat.widget.AppCompatTextView valueText) {
        // The base class is told how many observed local fields the subclass tracks, and then each
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.badgeText = badgeText;
        this.captionText = captionText;
        this.container = container;
        this.footerText = footerText;
        this.iconView = iconView;
        this.labelText = labelText;
        this.hintText = hintText;
        this.progressBar = progressBar;
        this.secondaryActionText = secondaryActionText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

}
