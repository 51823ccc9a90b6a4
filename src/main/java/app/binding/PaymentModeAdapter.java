/*
 * Binds ProfileDetailBinding's layout, whose root is a FrameLayout and which exposes no child
 * views. mapBindings is asked for a single slot with no id map, so the array holds only the root.
 * The private constructor clears the root's tag, attaches the binding and calls invalidateAll;
 * executeBindings later just clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentModeAdapter extends ProfileDetailBinding {
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final FrameLayout rootLayout;
    private static final IncludedLayouts INCLUDES = null;
    private long dirtyFlags;
    
    static {
        // Null since no child view is reached by id; the slot count of 1 passed to mapBindings
        // covers the root alone.
        VIEWS_WITH_IDS = null;
    }
    
    
    public PaymentModeAdapter(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, PaymentModeAdapter.INCLUDES, PaymentModeAdapter.VIEWS_WITH_IDS));
    }
    

    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    
    private PaymentModeAdapter(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // ProfileDetailBinding takes no view arguments, so this class keeps the root in its own
        // field instead.
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        (this.rootLayout = (FrameLayout) array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
