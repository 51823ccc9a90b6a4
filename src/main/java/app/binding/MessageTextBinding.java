/*
 * Abstract holder for a single message text view, set once through the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageTextBinding extends ViewDataBinding {
    public final AppCompatTextView messageTextView;

    protected MessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView messageTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageTextView = messageTextView;
    }
}
