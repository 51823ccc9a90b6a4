/*
 * Abstract binding that exposes one text view of its layout as a final field, set once by a
 * concrete subclass's constructor. The remaining arguments go straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InstagramAnalyticsNavigationLayoutBinding extends ViewDataBinding  {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;

    protected InstagramAnalyticsNavigationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatTextView _textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = _textView;
    }

}
