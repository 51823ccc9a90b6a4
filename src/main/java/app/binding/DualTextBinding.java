/*
 * Keeps two text views of a layout as final public fields. The constructor sets them once, after
 * the root view and binding count go to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding
{
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    
    protected DualTextBinding(final Object o, final View view, final int n, final AppCompatTextView firstText, final AppCompatTextView secondText) {
        super(o, view, n);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
