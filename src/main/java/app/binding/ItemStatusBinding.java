/*
 * Abstract holder for a status item's title, divider, icon, three text lines, arrow and footer.
 * All of them are final and set once by subclasses through the constructor. This class only stores
 * the references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
    public final AppCompatImageView arrowImageView;
    public final View divider;
    public final AppCompatTextView firstTextView;
    public final AppCompatImageView iconImageView;
    public final TextView titleTextView;
    public final AppCompatTextView footerTextView;
    public final AppCompatTextView secondTextView;
    public final AppCompatTextView thirdTextView;

    /**
     * Parameters run title, divider, icon, first, second, third, arrow, footer, which is not the
     * field declaration order. The four AppCompatTextView slots (first, second, third, footer) are
     * told apart only by position.
     */
    protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTextView, View divider, AppCompatImageView iconImageView, AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, AppCompatImageView arrowImageView, AppCompatTextView footerTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.divider = divider;
        this.iconImageView = iconImageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.arrowImageView = arrowImageView;
        this.footerTextView = footerTextView;
    }
}
