/*
 * Declares a row made of five image views and one text view, which a subclass fills through the
 * protected constructor. It declares no inflate helper and no variables, so building an instance
 * depends entirely on a subclass mapping the layout's views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.databinding.ViewDataBinding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ImageRowBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView firstImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thirdImageView;
    /**
     * Parameters are positional and ordered differently from the fields: labelText comes third,
     * between leftIconView and rightIconView. Because most of them are AppCompatImageView,
     * swapping two arguments compiles but attaches the wrong images.
     */
    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView firstImageView,
        androidx.appcompat.widget.AppCompatImageView leftIconView,
        androidx.appcompat.widget.AppCompatTextView labelText,
        androidx.appcompat.widget.AppCompatImageView rightIconView,
        androidx.appcompat.widget.AppCompatImageView secondImageView,
        androidx.appcompat.widget.AppCompatImageView thirdImageView) {
        // _localFieldCount is the number of observed fields the subclass registers with the base
        // class.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.labelText = labelText;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
    }

}
