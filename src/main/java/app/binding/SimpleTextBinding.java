/*
 * Abstract holder for four text views and the ConstraintLayout that contains them. Subclasses pass
 * the views they found to the protected constructor. After the ViewDataBinding setup with the root
 * and the observed field count, the constructor stores them in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public final ConstraintLayout contentLayout;

    protected SimpleTextBinding(Object bindingComponent, View root, int localFieldCount,
                                TextView firstText, TextView secondText, TextView thirdText,
                                TextView fourthText, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;

        this.contentLayout = contentLayout;
    }
}
