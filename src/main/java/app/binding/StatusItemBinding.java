/*
 * Declares six views of an item, two image views and four text views, as final fields. A concrete
 * subclass fills them through the protected constructor, and there is no bindable variable or
 * inflate method.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView statusImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    /**
     * The parameter order differs from the field order: statusImage comes second and iconImage
     * fourth. Since four parameters share AppCompatTextView, swapped arguments still compile but
     * bind the wrong views.
     */
    protected StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView _captionText,
        androidx.appcompat.widget.AppCompatImageView _statusImage,
        androidx.appcompat.widget.AppCompatTextView _titleText,
        androidx.appcompat.widget.AppCompatImageView _iconImage,
        androidx.appcompat.widget.AppCompatTextView _labelText,
        androidx.appcompat.widget.AppCompatTextView _valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = _captionText;
        this.iconImage = _iconImage;
        this.labelText = _labelText;
        this.titleText = _titleText;
        this.statusImage = _statusImage;
        this.valueText = _valueText;
    }

}
