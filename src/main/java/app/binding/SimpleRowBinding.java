/*
 * Abstract holder for a row layout with an icon, a container and a label, each a public final
 * field set by the constructor. A concrete subclass must map the three views, pass them in
 * constructor order and implement ViewDataBinding's abstract methods.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {
    public final AppCompatImageView iconImageView;

    public final LinearLayout containerLayout;

    public final AppCompatTextView labelTextView;

    protected SimpleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconImageView, LinearLayout containerLayout
            , AppCompatTextView labelTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImageView = iconImageView;
        this.containerLayout = containerLayout;
        this.labelTextView = labelTextView;

    }
}
