/*
 * Holds the views of the payment modes list item: label, detail and value texts, an icon, an arrow
 * image and the root ConstraintLayout. The inflate methods build the concrete binding from
 * R.layout.item_payment_modes under a given parent. The constructor stores views the subclass has
 * already resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class PaymentModesItemBinding extends ViewDataBinding
{
    public final AppCompatTextView labelText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView detailText;
    public final AppCompatImageView arrowImage;
    public final ConstraintLayout rootLayout;
    public final TextView valueText;
    
    protected PaymentModesItemBinding(final Object o, final View view, final int n, final AppCompatTextView labelText, final AppCompatImageView iconImage, final AppCompatTextView detailText, final AppCompatImageView arrowImage, final ConstraintLayout rootLayout, final TextView valueText) {
        super(o, view, n);
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.arrowImage = arrowImage;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
    }
    
    /**
     * Uses DataBindingUtil's default component. With attach set to false, the parent supplies only
     * layout params, which is what an adapter creating item views needs.
     */
    public static PaymentModesItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object is handed to inflateInternal as the binding component, and inflateInternal's
     * generic return types the result.
     */
    @Deprecated
    public static PaymentModesItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_payment_modes, viewGroup, b, o);
    }
}
