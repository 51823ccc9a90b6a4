/*
 * Holds the views of a detail row as final public fields that a subclass binding passes in. It
 * adds no behaviour to ViewDataBinding: the constructor forwards the binding component, the root
 * and the local field count, then stores each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;


    /**
     * The parameter order differs from the field declaration order, so a subclass that passed
     * views in field order would mix up same-typed views, such as the two images or the four text
     * views.
     */
    protected DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, ImageView iconImage, TextView subtitleText,
                               ConstraintLayout rootLayout, TextView valueText,
                               ImageView arrowImage, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.arrowImage = arrowImage;
        this.footerText = footerText;
    }

}
