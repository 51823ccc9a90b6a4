/*
 * Concrete binding for a help dialog layout that only exposes its views; it has no variables or
 * expressions to evaluate. The constructor maps six slots, the root plus the five ids in
 * sViewsWithIds, and passes the child views to the base class. A scheduled pass only clears
 * mDirtyFlags, so hasPendingBindings reports true between construction and that first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class HelpDialogBinding extends ItemRowBinding {

    /*
	 * ===========================================================================================
	 * STATIC VARIABLES
	 * ===========================================================================================
	 */

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its slot in the array from mapBindings; slot 0 is the root, which needs
     * no id entry.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    private final ConstraintLayout rootLayout;
    /**
     * -1L marks everything dirty from construction until the first executeBindings run.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // No bindings exist, so the pass just clears the flags, and hasPendingBindings reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    public HelpDialogBinding(DataBindingComponent bindingComponent, final View root) {
        // The count 6 sizes the array to hold slots 0 to 5, covering every index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HelpDialogBinding(DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // Slots are passed in the order of the base constructor's parameters, not in index order.
        // A cast throws ClassCastException if a view of another type carries the mapped id.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the root has been mapped.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Schedules the first pass, which resets the flags and nothing else.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crossImage, 1);
        sViewsWithIds.put(R.id.helpImage, 2);
        sViewsWithIds.put(R.id.helpText1, 3);
        sViewsWithIds.put(R.id.helpText2, 4);
        sViewsWithIds.put(R.id.helpDeskBtn, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever requests a rebind.
        return false;
    }
}
