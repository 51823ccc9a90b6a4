/*
 * Holds references to four views of a card layout (an image, two text views and the card
 * container) as public final fields that a subclass supplies through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {

    // value views
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final CardView cardView;


    protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconImage
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , CardView cardView
    ) {
        // The superclass receives the binding component, root view and observable field count
        // first; only then are the four views stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
    }
}
