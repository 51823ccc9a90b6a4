/*
 * Binds a dialog layout with three AppCompatTextViews under a ConstraintLayout root, with no
 * variables or expressions. Four slots are mapped and passed to the superclass, and then the first
 * rebind is queued. From then on, executeBindings only resets dirtyFlags, and setVariable and
 * onFieldChange return false for any input.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class StepCompleteDialogBinding extends TripleTextBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Three ids fill slots 1 to 3, and slot 0 is the root, which is why mapBindings is asked for
     * 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerLabel, 1);
        sViewsWithIds.put(R.id.laterButton, 2);
        sViewsWithIds.put(R.id.completeStepButton, 3);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 at creation, 1 after the constructor's invalidateAll, and 0 once executeBindings has run.
     */
    private long dirtyFlags = -1L;

    public StepCompleteDialogBinding(DataBindingComponent bindingComponent1, View root) {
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

    private StepCompleteDialogBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // The completeStepButton view in slot 3 is passed first, then slots 1 and 2, following the
        // superclass parameter order.
        super(bindingComponent1, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass so hasPendingBindings turns false once it runs.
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
