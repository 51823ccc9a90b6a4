package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a card with a title, an icon, a value and an action view.
 */
public abstract class CardSummaryBinding extends ViewDataBinding {
    public final AppCompatTextView actionTextView;
    public final AppCompatImageView iconImageView;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView valueTextView;

    /**
     * The order is title, icon, value, action. The three text views share one type, so a
     * misordered call still compiles.
     */
    protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleTextView, AppCompatImageView iconImageView, AppCompatTextView valueTextView, AppCompatTextView actionTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.valueTextView = valueTextView;
        this.actionTextView = actionTextView;
    }
}
