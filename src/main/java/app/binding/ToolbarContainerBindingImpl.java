/*
 * Maps a layout with an app bar, a toolbar, a back arrow, a title and a fragment container into
 * the fields of ActivityTaskBinding, with no data variables. Five ids fill slots 1 to 5 of a
 * six-slot array, and slot 0 holds the LinearLayout root. The private constructor casts the slots,
 * tags the root and calls invalidateAll. After that the binding only tracks whether a pass is
 * pending, since executeBindings just clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarContainerBindingImpl extends ActivityTaskBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selvilor.mymoney.R.id.appBar, 1);
        viewsWithIds.put(com.selvilor.mymoney.R.id.toolbar, 2);
        viewsWithIds.put(com.selvilor.mymoney.R.id.back_arrow, 3);
        viewsWithIds.put(com.selvilor.mymoney.R.id.toolBarTitle, 4);
        // The container id is taken from another package's R class, unlike the other four.
        viewsWithIds.put(velnenix.com.flyy.R.id.container, 5);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 so the binding reports pending work until executeBindings first clears it.
     */
    private long dirtyFlags = -1;
    public ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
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

    private ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: app bar slot 1, back arrow slot 3, fragment
        // container slot 5, title slot 4, toolbar slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules the first pass.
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
