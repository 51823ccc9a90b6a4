/*
 * Holds the views of a tip card, an icon and four text views, as final public fields set by a
 * subclass binding through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TipCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatTextView titleText;


    /**
     * The four text parameters share one type, so a subclass must pass them in exactly this order
     * or titles and descriptions will land in the wrong fields.
     */
    protected TipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             AppCompatImageView iconImage, AppCompatTextView titleText,
                             AppCompatTextView descriptionText, AppCompatTextView primaryText,
                             AppCompatTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
