/*
 * Holds the views of a settings row, five icons and five text views, as final public fields that a
 * subclass binding supplies. The constructor only forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView valueText;


    /**
     * The parameters interleave texts and icons in an order unlike the field order. Because many
     * share a type, a subclass that passed them in the wrong order would compile and then show
     * content in the wrong views; for example, valueText is the fourth view parameter, not the
     * last.
     */
    protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatTextView labelOne, AppCompatTextView labelTwo,
                                 AppCompatImageView iconOne, AppCompatTextView valueText,
                                 AppCompatImageView iconTwo, AppCompatTextView labelThree,
                                 AppCompatImageView iconThree, AppCompatImageView iconFour,
                                 AppCompatImageView iconFive, AppCompatTextView labelFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconOne = iconOne;
        this.valueText = valueText;
        this.iconTwo = iconTwo;
        this.labelThree = labelThree;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.labelFour = labelFour;
    }

}
