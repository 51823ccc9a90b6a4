/*
 * Abstract holder for a layout with four text views, kept as public final fields that are set once
 * by the constructor after a subclass has mapped the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivateCardBinding extends ViewDataBinding {
    public final AppCompatTextView activateCardButton;

    public final AppCompatTextView descLabel;

    public final AppCompatTextView headerLabel;

    public final AppCompatTextView noTextView;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * binding can track.
     */
    protected ActivateCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView activateCardButton, AppCompatTextView descLabel, AppCompatTextView headerLabel
            , AppCompatTextView noTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activateCardButton = activateCardButton;
        this.descLabel = descLabel;
        this.headerLabel = headerLabel;
        this.noTextView = noTextView;

    }
}
