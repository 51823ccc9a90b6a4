/*
 * Binds the views of a layout with a scroll view, header texts and a two-button radio group into
 * the fields of FragmentBottomsheetInstagramConnectBinding, without any data variables. The public
 * constructor runs mapBindings over the root using the id-to-slot table, and the private
 * constructor casts each slot into a superclass field. dirtyFlags only records whether a binding
 * pass is pending: it starts at -1, invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0 because there are no expressions to evaluate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

public class AccountTypeBindingImpl extends FragmentBottomsheetInstagramConnectBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so 11
     * ids need the 12 slots passed to mapBindings.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollView, 1);
        viewsWithIds.put(com.selvilor.mymoney.R.id.scrollChild, 2);
        viewsWithIds.put(com.selvilor.mymoney.R.id.doodleImageView, 3);
        viewsWithIds.put(com.selvilor.mymoney.R.id.headerTextView, 4);
        viewsWithIds.put(com.selvilor.mymoney.R.id.subHeaderTextView, 5);
        viewsWithIds.put(com.selvilor.mymoney.R.id.accountTypeLabel, 6);
        viewsWithIds.put(com.selvilor.mymoney.R.id.radioGroup, 7);
        viewsWithIds.put(com.selvilor.mymoney.R.id.personalRadioButton, 8);
        viewsWithIds.put(com.selvilor.mymoney.R.id.professionalRadioButton, 9);
        viewsWithIds.put(com.selvilor.mymoney.R.id.instagram_text, 10);
        viewsWithIds.put(com.selvilor.mymoney.R.id.instaConnectTextView, 11);
    }

    /**
     * Any nonzero value means a pass is pending; -1 sets every bit, so a new binding reports
     * pending work until executeBindings first runs.
     */
    private long dirtyFlags = -1;
    public AccountTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an Object array of the given size, placing
        // each view whose id is in viewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // The lock is shared with hasPendingBindings and invalidateAll, so reads and writes of the
        // flag do not interleave.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private AccountTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order: slot 6, mapped from
        // accountTypeLabel, comes first and slot 0, the root, comes second; the local field count
        // is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root comes from the superclass field here; its tag is cleared before setRootTag
        // links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass right after construction.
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
