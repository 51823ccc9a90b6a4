/*
 * Abstract data-binding base that keeps four text views, stored in argument order by the
 * constructor and final from then on.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsTextBinding extends ViewDataBinding {
    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;
    /**
     * All four parameters share one type, so swapping two of them in a call compiles and silently
     * stores each view in the other's field.
     */
    protected StatsTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView firstText,
                               AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
