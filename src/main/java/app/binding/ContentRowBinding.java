/*
 * Declares the view fields of a content row (container, icon, arrow, title, details layout,
 * subtitle, value, chevron, badge and close icon) and passes binding setup up to ViewDataBinding.
 * It has no inflate method or binding logic; a subclass resolves the views and supplies them to
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentRowBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatImageView iconImageView;
    public final AppCompatImageView arrowImageView;
    public final AppCompatTextView titleTextView;
    public final LinearLayout detailsLayout;
    public final TextView subtitleTextView;
    public final TextView valueTextView;
    public final AppCompatImageView chevronImageView;
    public final TextView badgeTextView;
    public final AppCompatImageView closeImageView;

    /**
     * Each view argument is stored in the field at the same position, so arguments of the same
     * type given in the wrong order would still compile but wire the wrong views.
     */
    protected ContentRowBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            LinearLayout container,
            AppCompatImageView iconImageView,
            AppCompatImageView arrowImageView,
            AppCompatTextView titleTextView,
            LinearLayout detailsLayout,
            TextView subtitleTextView,
            TextView valueTextView,
            AppCompatImageView chevronImageView,
            TextView badgeTextView,
            AppCompatImageView closeImageView
    ) {
        // Hands the component, root and observable-field count to ViewDataBinding before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImageView = iconImageView;
        this.arrowImageView = arrowImageView;
        this.titleTextView = titleTextView;
        this.detailsLayout = detailsLayout;
        this.subtitleTextView = subtitleTextView;
        this.valueTextView = valueTextView;
        this.chevronImageView = chevronImageView;
        this.badgeTextView = badgeTextView;
        this.closeImageView = closeImageView;
    }
}
