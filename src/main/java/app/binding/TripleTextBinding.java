/*
 * Stores three text views as final public fields. The constructor hands the root view and binding
 * count to ViewDataBinding before assigning them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding
{
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    
    protected TripleTextBinding(final Object o, final View view, final int n, final AppCompatTextView firstText, final AppCompatTextView secondText, final AppCompatTextView thirdText) {
        super(o, view, n);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
