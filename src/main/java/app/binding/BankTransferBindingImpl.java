/*
 * Connects an inflated bank-detail form layout to its typed view fields and keeps no data bindings
 * of its own. The public constructor asks mapBindings to gather the root and seventeen views into
 * an array, using the slots in VIEW_IDS. The private constructor then casts each slot and hands it
 * to the superclass. dirtyFlags, guarded by this object's lock, only tracks whether a pass is
 * owed: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BankTransferBindingImpl extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view resource id to its slot in the array mapBindings returns; slots run from 1 to
     * 17 and slot 0 is left for the root layout.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.selvilor.mymoney.R.id.bankTransferContainer, 1);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.bankTransferImageView, 2);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.enterBankDetailTextView, 3);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.accountHolderNameTextView, 4);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.addAccountHolderNameEditTextView, 5);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.selectBankAccountTextView, 6);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.ifsc_code, 7);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.selectbank, 8);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.select_your_bank, 9);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.account_number, 10);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.enter_account_number, 11);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.confirm_account_number, 12);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.reenter_account_number, 13);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.confirm_bank, 14);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.noteTextView2, 15);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.account_disclaimer_two, 16);
        VIEW_IDS.put(com.selvilor.mymoney.R.id.progressBar, 17);
    }

    // Dirty flags.

    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    public BankTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers slots 0 through 17, so adding a view here needs a new VIEW_IDS slot
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1, so this reports true from construction until the first
            // executeBindings, and again after each invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private BankTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Casts go in the superclass parameter order, not slot order, so slot 16 comes first; a
        // cast that does not match the view found in that slot throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ProgressBar) bindings[17]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (android.widget.TextView) bindings[8]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read on the root to place it in slot 0.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
