/*
 * Abstract data-binding base that stores three text views, an image view and a card container,
 * each set once in the constructor and never reassigned.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentFailedCardBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView footerText;

    public final CardView cardView;
    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
     * watches; the view arguments are only stored.
     */
    protected PaymentFailedCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText,
                               AppCompatTextView subtitleText, AppCompatImageView iconImage, AppCompatTextView footerText,
                               CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.footerText = footerText;
        this.cardView = cardView;
    }
}
