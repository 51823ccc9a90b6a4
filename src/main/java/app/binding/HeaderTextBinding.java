/*
 * Abstract data-binding base that keeps a single text view, passed in once by the subclass
 * constructor and final afterwards.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {
    public final AppCompatTextView headerText;
    protected HeaderTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }
}
