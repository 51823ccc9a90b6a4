/*
 * Binds a layout made of a root frame and a single fragment container view, with no data
 * expressions. mapBindings fills two slots, the root at 0 and the container at 1, and the private
 * constructor passes both to the superclass. dirtyFlags, guarded by this object's lock, only
 * records whether a rebind is owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import velnenix.com.flyy.R;

/**
 * Ids here come from the velnenix.com.flyy R class, so container must exist in that package's
 * resources.
 */
public class FragmentContainerBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.container, 1);
    }

    private long dirtyFlags = -1;

    public FragmentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 matches the root slot plus the one id in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first pass, because dirtyFlags starts at -1, and again after each
        // invalidateAll.
        synchronized(this) { if(dirtyFlags != 0) { return true; } }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 1; }
        requestRebind();
    }

    private FragmentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The root FrameLayout goes to the superclass, which exposes it as frameLayout.
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[1] // container (FragmentContainerView)
                , (android.widget.FrameLayout) bindings[0] // root container layout
        );
        // Clears the tag on the root that mapBindings read to place it in slot 0.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
