/*
 * Concrete binding for a step row layout whose root is itself one of the bound views. Slot 0, a
 * ConstraintLayout, goes to StepsCampaignItemBinding and is then reached as rootLayout instead of
 * a private field. mapBindings fills a 7-slot array from the root and six ids for step number,
 * description, status image, arrow, date and on-hold label. With no variables, executeBindings
 * only clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class PaymentStepBinding extends StepsCampaignItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    public PaymentStepBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the root in slot 0 plus the six ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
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

    private PaymentStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (stepNo) is cast to AppCompatCheckedTextView, the only checked-state view here.
        // The on-hold label in slot 6 is the second argument, right after the root.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatCheckedTextView) bindings[1], (AppCompatImageView) bindings[3]);
        // invalidateAll() below replaces this value.
        this.mDirtyFlags = -1;
        // The root is reached through the superclass field rootLayout, which is why this class
        // declares no mboundView0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    static {
        viewsWithIds.put(R.id.stepNo, 1);
        viewsWithIds.put(R.id.stepDescription, 2);
        viewsWithIds.put(R.id.stepStatusImg, 3);
        viewsWithIds.put(R.id.rightArrowImageView, 4);
        viewsWithIds.put(R.id.stepDateTextView, 5);
        viewsWithIds.put(R.id.onHoldTextView, 6);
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
