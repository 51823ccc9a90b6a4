/*
 * Declares a list row of two image views and three text views. A subclass supplies them through
 * the protected constructor, and the parameter order matches the field declaration order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ItemRowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView detailText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Positional parameters are arrow, detail, thumbnail, subtitle and title. Swapping
     * subtitleText and titleText would compile because they share a type.
     */
    protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView arrowView,
        androidx.appcompat.widget.AppCompatTextView detailText,
        androidx.appcompat.widget.AppCompatImageView thumbnailView,
        androidx.appcompat.widget.AppCompatTextView subtitleText,
        androidx.appcompat.widget.AppCompatTextView titleText) {
        // The local field count goes to the base class before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.detailText = detailText;
        this.thumbnailView = thumbnailView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
