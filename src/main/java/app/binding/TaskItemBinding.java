/*
 * Binds a task list row. Five ids map to slots 1 to 5 of a six-slot array, slot 0 is the
 * LinearLayout root, and the private constructor passes the typed views to the superclass in its
 * parameter order. setTask only stores the task in the inherited field; executeBindings writes
 * nothing to the views and just clears the dirty flag set by invalidateAll().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.network.auth.task.TaskList;

public class TaskItemBinding extends AllTaskItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Override
    public void setTask(@Nullable TaskList Task){
        this.task = Task;
    }

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.taskTitle, 1);
        sViewsWithIds.put(R.id.taskStatusLyt, 2);
        sViewsWithIds.put(R.id.taskStatusDrawable, 3);
        sViewsWithIds.put(R.id.taskStatus, 4);
        sViewsWithIds.put(R.id.taskValidityText, 5);
    }

    public TaskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Size 6 is the root slot plus the five table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,sIncludes, sViewsWithIds));
    }
    private TaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order takes slots 4, 3, 2, 1 and 5, that is, taskStatus,
        // taskStatusDrawable, taskStatusLyt, taskTitle and taskValidityText.
        super(bindingComponent, root , 0
            , (AppCompatTextView) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag(root) can tag it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0 ;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1; any nonzero value makes hasPendingBindings() true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so a task set through a generic variable id is not accepted
     * here; only setTask stores it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
