/*
 * Connects a FrameLayout root holding a single progress bar to BasicInfoBinding, and carries no
 * data variables. mapBindings places the root at slot 0 and the progress bar at slot 1. The
 * constructor marks the binding dirty, and executeBindings clears the mark without assigning
 * anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ProgressOverlayBindingImpl extends BasicInfoBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * All bits start set (-1), so the binding counts as pending until the constructor's
     * invalidateAll sets 0x1. All access is synchronized.
     */
    private long dirtyFlags = -1;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    /**
     * The FrameLayout found at slot 0; BasicInfoBinding only receives the progress bar.
     */
    private final android.widget.FrameLayout rootFrame;


    static {
        ProgressOverlayBindingImpl.viewIds.put(R.id.progressBar, 1);
    }


    public ProgressOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the progress bar at 1 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, ProgressOverlayBindingImpl.includes, ProgressOverlayBindingImpl.viewIds));
    }


    private ProgressOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 goes to the base class; the root is kept in rootFrame below.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);

        // Sets dirtyFlags to 0x1 and calls requestRebind, which later runs executeBindings and
        // clears the flags to 0.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Returns true while the flags are non-zero, from construction until executeBindings has
        // run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
