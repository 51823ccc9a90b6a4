/*
 * Binds a layout whose root is itself the single text view, so there is no separate root field, id
 * map or expression to evaluate. The constructor hands that view to the base class as labelText,
 * and each scheduled pass only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends LocationItemBinding {

    /*
	 * ===========================================================================================
	 * STATIC VARIABLES
	 * ===========================================================================================
	 */

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root, which mapBindings places in slot 0 without an id
     * table.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Nothing is bound, so the pass only resets the flags.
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

    public SingleTextBinding(DataBindingComponent bindingComponent, final View root) {
        // Count 1 holds just slot 0, the root text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // The root is cast to AppCompatTextView, so the layout's root must be that type or
        // construction fails.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[0]);

        // labelText is the root here, so this clears the root's binding tag.
        this.labelText.setTag(null);

        setRootTag(root);
        // Schedules the first pass after setRootTag links this binding to the root.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change triggers a rebind.
        return false;
    }
}
