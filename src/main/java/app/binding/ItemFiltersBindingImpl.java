/*
 * Connects a filter item layout, a LinearLayout holding an icon and a name, to the view fields of
 * FilterItemBinding. mapBindings fills a three-slot array, the private constructor casts and
 * forwards the two views, and the root is then tagged. A locked dirty flag marks a pending rebind,
 * and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ItemFiltersBindingImpl extends FilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterIcon, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1;

    public ItemFiltersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 covers the root and the two listed views.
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

    private ItemFiltersBindingImpl(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root,
                               Object[] bindings) {
        // The views are cast to plain ImageView and TextView, so any subclass found in those slots
        // is accepted.
        super(bindingComponent, root, 0, ((android.widget.ImageView) bindings[1]), ((android.widget.TextView) bindings[2])
        );
        rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Clears the root's tag before root is tagged with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }
}
