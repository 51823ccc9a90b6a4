/*
 * Binds a layout whose only mapped view is a RecyclerView under a ConstraintLayout root, with no
 * variables or expressions. mapBindings fills a two-slot array: slot 0 is the root and slot 1 the
 * list. The private constructor passes slot 1 to the superclass and requests the first rebind.
 * With nothing to write, executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class InstagramPostsBinding extends RecyclerOnlyBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.instagramPostRecyclerView, 1);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Set to 1 by the constructor's invalidateAll and cleared to 0 by executeBindings. Nothing
     * else changes it.
     */
    private long dirtyFlags = -1L;

    public InstagramPostsBinding(DataBindingComponent bindingComponent1, View root) {
        this(bindingComponent1, root, mapBindings(bindingComponent1, root, 2, sIncludes, sViewsWithIds));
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

    private InstagramPostsBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // A ClassCastException is thrown here if the layout's slot-1 view is not a RecyclerView.
        super(bindingComponent1, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
