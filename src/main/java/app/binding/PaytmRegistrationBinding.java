/*
 * Concrete binding for a form layout with an image, a prompt label, a mobile number edit text, a
 * confirm label, a note layout, a disclaimer and a progress bar. mapBindings fills an 8-slot array
 * from the root and the seven ids in viewsWithIds. The private constructor casts the slots into
 * FormFieldBinding's constructor. Without variables, each rebind only clears the dirty flag that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class PaytmRegistrationBinding extends FormFieldBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public PaytmRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root in slot 0 plus the seven ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PaytmRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit text (slot 3) is the first argument and the image (slot 1) is the sixth. Each
        // cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[6], (AppCompatImageView) bindings[1], (ProgressBar) bindings[7]);
        // invalidateAll() below replaces this value.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    static {
        viewsWithIds.put(R.id.paytmImageView, 1);
        viewsWithIds.put(R.id.enterRegisteredMobileNumberTextView, 2);
        viewsWithIds.put(R.id.addMobileNumberEditText, 3);
        viewsWithIds.put(R.id.confirm_payTm, 4);
        viewsWithIds.put(R.id.noteTextView, 5);
        viewsWithIds.put(R.id.paytm_disclaimer_two, 6);
        viewsWithIds.put(R.id.progressBar, 7);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
