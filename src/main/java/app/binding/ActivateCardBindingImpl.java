/*
 * Fills the text-view fields of ActivateCardBinding from a layout whose root is a
 * ConstraintLayout, with no data variables or expressions. The public constructor maps views into
 * a five-slot array, and the private one casts slots 1 to 4 into the base fields and keeps slot 0
 * as the root. The dirtyFlags methods only track whether a pass is pending, since executeBindings
 * has nothing to set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ActivateCardBindingImpl extends ActivateCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Four view ids map to slots 1 to 4; slot 0 holds the root, hence the size 5 given to
     * mapBindings.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerLabel, 1);
        viewsWithIds.put(com.selvilor.mymoney.R.id.descLabel, 2);
        viewsWithIds.put(com.selvilor.mymoney.R.id.activateCardButton, 3);
        viewsWithIds.put(com.selvilor.mymoney.R.id.noTextView, 4);
    }
    /**
     * Root view from slot 0, kept here because the base class has no root field.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings pass clears
     * it.
     */
    private long dirtyFlags = -1;
    public ActivateCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private ActivateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-constructor order: activateCardButton comes from slot 3 and
        // headerLabel from slot 1, following the id table.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared and setRootTag then ties this binding to root, so the binding
        // can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
