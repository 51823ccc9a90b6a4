/*
 * Binds a dialog layout with three AppCompatTextViews under a ConstraintLayout root, and has no
 * data expressions. The public constructor maps four slots. The private constructor passes slots 1
 * to 3 to the superclass and queues the first rebind. executeBindings only clears dirtyFlags, and
 * setVariable and onFieldChange refuse all input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class RetryDialogBinding extends TripleLabelBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Three ids fill slots 1 to 3, and slot 0 is the root, hence the count of 4 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerLabel, 1);
        sViewsWithIds.put(R.id.laterButton, 2);
        sViewsWithIds.put(R.id.retryButton, 3);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Moves from -1 to 1 in the constructor and to 0 after the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public RetryDialogBinding(DataBindingComponent bindingComponent1, View root) {
        this(bindingComponent1, root, mapBindings(bindingComponent1, root, 4, sIncludes, sViewsWithIds));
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

    private RetryDialogBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // Here the slots reach the superclass in plain order 1, 2, 3.
        super(bindingComponent1, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // After this call hasPendingBindings is true until the scheduled pass runs.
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
