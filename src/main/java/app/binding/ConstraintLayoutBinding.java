/*
 * Binds a layout whose only mapped view is its ConstraintLayout root, using the superclass's
 * constructor that takes no view arguments. Because no child ids are registered, mapBindings
 * returns a single slot that holds the root. As in the other concrete bindings, construction sets
 * the dirty flag and requests a rebind, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ConstraintLayoutBinding extends UploadInstagramProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means mapBindings looks up no child views, which is why the slot count passed
     * below is 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * The initial -1 reports pending work until invalidateAll sets it to 1, and then
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public ConstraintLayoutBinding(@NonNull DataBindingComponent bindingComponent,
                       @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ConstraintLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                        @NonNull Object[] bindings) {
        // Only the observed-field count of 0 is passed on, because the superclass takes no views.
        super(bindingComponent, root, 0);
        // If the layout's root is not a ConstraintLayout, this cast of slot 0 throws
        // ClassCastException.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every id returns false.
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
