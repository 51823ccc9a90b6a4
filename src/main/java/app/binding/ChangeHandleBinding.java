/*
 * Binds a fixed layout for choosing between an old and a new handle into the fields of
 * SelectionListBinding, with no data variables. The public constructor asks
 * ViewDataBinding.mapBindings to walk the root view tree into an 18-slot array, with each mapped
 * view at its index and the root at slot 0. The private constructor then casts the slots into the
 * superclass's parameter order. Since setVariable and onFieldChange accept nothing, the dirty-flag
 * methods only track whether the rebind requested at construction has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChangeHandleBinding extends SelectionListBinding {
    /**
     * No layouts are included, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each listed id gets a fixed slot from 1 to 17, and slot 0 is kept for the root, which is
        // why the array length passed below is 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvilor.mymoney.R.id.crossImage, 1);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.headerTextView, 2);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.checkYorHandleLabel, 3);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.oldHandleLayout, 4);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.oldHandleRadioButton, 5);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.oldHandleLabel, 6);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.oldHandleUsername, 7);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.oldAccountTypeTextView, 8);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.newHandleLayout, 9);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.newHandleRadioButton, 10);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.newHandleLabel, 11);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.newHandleUsername, 12);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.newAccountTypeTextView, 13);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.noteTextView, 14);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.noteDescriptionTextView, 15);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.confirmButton, 16);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.progressBar, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChangeHandleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores every view whose id is in the map at that id's slot, so an id absent
        // from the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ChangeHandleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 3 and
        // the second slot 16. Remapping an id therefore means re-checking every index and cast
        // here. The 0 declares no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[17]
            );
        // Slot 0 is the root layout; only its tag is cleared here, and setRootTag then stores this
        // binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings has run.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // There are no variables to apply, so a rebind only clears the flags.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * The dirty flag field below starts with all bits set, but the constructor's call here runs
     * after field initializers and replaces that value with 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; false tells the caller the value was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
