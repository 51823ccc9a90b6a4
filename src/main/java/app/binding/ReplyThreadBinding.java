/*
 * Binds a replies screen made of an app bar, a toolbar with back arrow and title, a RecyclerView
 * and a RelativeLayout for writing a reply, all under a ConstraintLayout root. Nothing is bound
 * through expressions. The class maps seven slots, queues the initial rebind and then clears
 * dirtyFlags when executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class ReplyThreadBinding extends FragmentRepliesBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Six ids fill slots 1 to 6. mapBindings is told 7 so that slot 0 can hold the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.toolBarTitle, 4);
        sViewsWithIds.put(R.id.repliesRecycler, 5);
        sViewsWithIds.put(R.id.writeReplyLyt, 6);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts as -1, becomes 1 when the constructor invalidates, and becomes 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ReplyThreadBinding(DataBindingComponent bindingComponent1, View root) {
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

    private ReplyThreadBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // Slots go up in the order 1, 3, 5, 4, 2, 6 to match the superclass signature. Any cast
        // throws ClassCastException if the layout changes that view's type.
        super(bindingComponent1, root, 0,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.ImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[4],
                (androidx.appcompat.widget.Toolbar) bindings[2],
                (android.widget.RelativeLayout) bindings[6]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
