/*
 * Binds a payment mode item layout made of a nested ConstraintLayout, two image views, two
 * AppCompat text views and a plain TextView under a ConstraintLayout root. No variables are bound.
 * After mapping seven slots and queuing the initial rebind, the class only tracks whether that
 * pass has run. setVariable and onFieldChange both return false for any input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class PaymentModeBinding extends PaymentModesItemBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 come from these ids, and slot 0 is the root, giving the count of 7 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.paymentLayout, 1);
        sViewsWithIds.put(R.id.nonDefaultModeImageView, 2);
        sViewsWithIds.put(R.id.accountNumberTextView, 3);
        sViewsWithIds.put(R.id.nonDefaultEditTextView, 4);
        sViewsWithIds.put(R.id.arrowImageView, 5);
        sViewsWithIds.put(R.id.upiNoteTextView, 6);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    /**
     * Starts at -1 so a pending state exists from the moment the object is built. invalidateAll
     * narrows it to 1, and executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public PaymentModeBinding(DataBindingComponent bindingComponent1, View root) {
        this(bindingComponent1, root, mapBindings(bindingComponent1, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return
                    dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PaymentModeBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // The order is the superclass's, not slot order: slot 3 comes first and slot 1 fifth. Each
        // cast throws ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent1, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.TextView) bindings[6]);

        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 so the first executeBindings pass runs and resets it.
        invalidateAll();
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
