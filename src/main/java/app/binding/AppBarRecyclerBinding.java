/*
 * Concrete binding that fills ActivityMyPostBinding's fields from an already inflated root view.
 * mapBindings walks the view tree and puts each view whose id appears in sViewsWithIds at its
 * mapped array slot. The constructor then casts those slots to the parent's field types. No
 * variables are bound and no fields are observed, so the dirty-flag methods only record whether a
 * rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selvilor.mymoney.R;

public class AppBarRecyclerBinding extends ActivityMyPostBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 holds the root ConstraintLayout, so
     * mapped ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing the bindings only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then schedules executeBindings through requestRebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public AppBarRecyclerBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Array size 5 covers the root at index 0 plus the four mapped ids at indices 1 to 4.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private AppBarRecyclerBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order: appBar comes from slot 1,
        // backArrow from slot 3, recyclerView from slot 4 and toolbar from slot 2.
        super(component, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[4], (Toolbar) bindings[2]);
        // All bits are set, so hasPendingBindings reports true from construction on. The
        // invalidateAll call below sets it to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the root's layout tag. setRootTag then records this binding on the root view, so
        // the binding can later be looked up from that view.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }
}
