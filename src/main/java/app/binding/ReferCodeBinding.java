/*
 * Binds a bottom sheet for entering a code. An image, a text view, an edit field, an error text,
 * an apply view and a progress bar take slots 1 to 6, and the root takes slot 0 of a seven-slot
 * array. The private constructor reorders those slots into the superclass parameter order and
 * keeps the ConstraintLayout root. No variables are declared, so the only state is the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class ReferCodeBinding extends BottomsheetReferralcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1;

    public ReferCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Size 7 is the root slot plus the six table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.crossImage, 1);
        sViewsWithIds.put(io.branch.referral.R.id.text1, 2);
        sViewsWithIds.put(R.id.refer_code, 3);
        sViewsWithIds.put(R.id.error_text, 4);
        sViewsWithIds.put(R.id.apply, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    private ReferCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three arguments (slots 5, 4 and 2) are AppCompatTextView, so swapping any of them would
        // compile but bind the wrong view; the order must match the superclass parameters.
        super(bindingComponent, root , 0
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (ProgressBar) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Clears the pending flag without touching any view, since there are no variables to apply.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0 ;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1; any nonzero value makes hasPendingBindings() true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
