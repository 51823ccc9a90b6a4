/*
 * Exposes no view fields for the profile detail activity layout. inflate builds the binding from
 * R.layout.activity_profile_detail with no parent and no attaching. It uses the default component
 * unless one is passed to the deprecated overload.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class ProfileDetailBinding extends ViewDataBinding
{
    protected ProfileDetailBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }
    
    public static ProfileDetailBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileDetailBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_profile_detail, null, false, o);
    }
}
