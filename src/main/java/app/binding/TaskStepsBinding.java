/*
 * Binds a task step item layout with two parts under a ConstraintLayout root. One is an indicator
 * layout holding two plain Views and an image. The other is a task layout holding a checked text
 * view and a RecyclerView. Eight slots are mapped and cast into the superclass in its own order,
 * and then the first rebind is queued. With nothing bound, executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class TaskStepsBinding extends TasksCampaignDetailItemBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Seven ids fill slots 1 to 7, and slot 0 is the root, giving 8 for mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.indicatorLayout, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.indicatorImage, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.taskLayout, 5);
        sViewsWithIds.put(R.id.taskNameTextView, 6);
        sViewsWithIds.put(R.id.stepsListRecyclerView, 7);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 before invalidateAll, 1 until the first executeBindings, then 0.
     */
    private long dirtyFlags = -1L;

    public TaskStepsBinding(DataBindingComponent bindingComponent1, View root) {
        this(bindingComponent1, root, mapBindings(bindingComponent1, root, 8, sIncludes, sViewsWithIds));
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

    private TaskStepsBinding(DataBindingComponent bindingComponent1, View root, Object[] bindings) {

        // Slot order here is 3, 1, 7, 5, 6, 2, 4. Slot 6 must be an AppCompatCheckedTextView,
        // while slots 2 and 4 are cast only to View, so any view type in the layout satisfies
        // those two.
        super(bindingComponent1, root, 0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6],
                (android.view.View) bindings[2],
                (android.view.View) bindings[4]);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the single pass that resets dirtyFlags to 0.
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
