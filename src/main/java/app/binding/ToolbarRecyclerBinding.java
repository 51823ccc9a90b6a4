/*
 * Concrete binding for a layout made of a toolbar, a back button and a RecyclerView under a
 * LinearLayoutCompat root. The constructor maps four slots with sViewsWithIds and passes the three
 * children to the base class. No variables are bound; each scheduled pass only clears mDirtyFlags,
 * and filling the list is left to calling code.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public class ToolbarRecyclerBinding extends LocationPickerBinding {

    /*
	 * ===========================================================================================
	 * STATIC VARIABLES
	 * ===========================================================================================
	 */

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar, back button and list ids to slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    private final LinearLayoutCompat rootLayout;
    /**
     * -1L keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // With no expressions, clearing the flags is the whole pass.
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

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, final View root) {
        // Count 4 covers the root plus the three mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // Passed in parameter order: back button (slot 2), list (slot 3), then toolbar (slot 1). A
        // type mismatch at any slot makes its cast throw.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[3],
                (Toolbar) bindings[1]);

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // The root must be a LinearLayoutCompat; its binding tag is cleared once it is mapped.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Links the binding to the root and schedules the first pass.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
