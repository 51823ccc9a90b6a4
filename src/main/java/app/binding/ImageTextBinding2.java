/*
 * Abstract holder for an icon image view and a text label. Subclasses set both once through the
 * protected constructor, which also passes the root and the observed field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    protected ImageTextBinding2(Object bindingComponent, View root, int localFieldCount,
                                AppCompatImageView icon, AppCompatTextView label) {
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.label = label;
    }

}
