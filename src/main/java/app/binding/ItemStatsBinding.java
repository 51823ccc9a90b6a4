/*
 * Abstract data-binding base holding four text views and one image view as final fields, each set
 * once by the subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView valueText;

    public final AppCompatTextView captionText;

    public final AppCompatTextView footerText;
    /**
     * The root view goes only to ViewDataBinding and is reached through getRoot, not through any
     * of these fields.
     */
    protected ItemStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText,
                               AppCompatImageView iconImage, AppCompatTextView valueText, AppCompatTextView captionText,
                               AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footerText = footerText;
    }
}
