/*
 * Connects a purchase layout holding two button texts to the view fields of TwoTextBinding through
 * Android data binding. mapBindings fills a three-slot array from the id table, and the private
 * constructor casts both slots into the base class, then tags the root. The dirty flag shared
 * under a lock by invalidateAll, hasPendingBindings and executeBindings records only whether a
 * rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class PurchaseBinding extends TwoTextBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchaseProductButton, 1);
        sViewsWithIds.put(R.id.productUnavailableButton, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so a pending bind is reported until executeBindings runs.
     */
    private long dirtyFlags = -1;

    public PurchaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 3 holds the root and both buttons.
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
        // Schedules executeBindings, which resets the flag.
        requestRebind();
    }

    private PurchaseBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root,
                            Object[] bindings) {
        // The unavailable button in slot 2 is passed before the purchase button in slot 1; both
        // are text views, so reversing them would compile but swap which field holds which button.
        super(bindingComponent, root, 0, ((androidx.appcompat.widget.AppCompatTextView) bindings[2]),
              ((androidx.appcompat.widget.AppCompatTextView) bindings[1])
        );
        rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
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
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
