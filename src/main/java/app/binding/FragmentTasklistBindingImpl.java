/*
 * Binds a list screen made of a ConstraintLayout root with one RecyclerView child, and passes the
 * recycler up to TaskListBinding. The public constructor collects views by id into a two-slot
 * array and casts them. It then tags the root and requests a first rebind. executeBindings only
 * clears the dirty bits, so views are not updated from the view model here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.task.ui.TaskListViewModal;

public class FragmentTasklistBindingImpl extends TaskListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The recycler takes slot 1 because mapBindings puts the root in slot 0, which is why the
        // array size passed to mapBindings is 2.
        viewsWithIds.put(R.id.taskListRecycler, 1);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the value in the constructor.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentTasklistBindingImpl(final DataBindingComponent
                                    bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FragmentTasklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields, and slot 1 is cast to RecyclerView for
        // the superclass.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks pending work, and hasPendingBindings treats any nonzero value as
            // pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(TaskListViewModal viewModel) {
        // Stores the model in the inherited field without marking anything dirty or requesting a
        // rebind.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so false tells the caller the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
