/*
 * Connects the main navigation layout, a LinearLayout with a fragment container and a bottom
 * navigation bar, to the view fields of HomeActivityBinding. mapBindings fills a three-slot array,
 * and the private constructor casts and forwards the two views, then tags the root. invalidateAll,
 * hasPendingBindings and executeBindings share a locked dirty flag, and executeBindings has
 * nothing to bind beyond clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvilor.mymoney.R;

public class MainNavBinding extends HomeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_container, 1);
        sViewsWithIds.put(R.id.bottom_nav, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so a pending bind is reported before the first pass.
     */
    private long dirtyFlags = -1;

    public MainNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 holds the root and the two navigation views.
        this(bindingComponent, root, mapBindings(bindingComponent, ((View) root), 3, sIncludes,
                                                 sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized ((this)) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ((this)) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized ((this)) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private MainNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                           Object[] bindings) {
        // The bottom navigation in slot 2 is passed before the fragment container in slot 1
        // because that is the base constructor's order; these two have different types, so a swap
        // would fail the cast at run time.
        super(bindingComponent, root, 0, ((BottomNavigationView) bindings[2]),
              ((androidx.fragment.app.FragmentContainerView) bindings[1])
        );
        rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Clears the root's tag before root is tagged with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so this never asks for a rebind.
        return false;
    }
}
