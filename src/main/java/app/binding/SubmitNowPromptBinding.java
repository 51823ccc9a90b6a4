/*
 * Binds a prompt layout with a header image, header and description labels and two buttons to the
 * typed fields of ItemStatsBinding, with no data variables. mapBindings fills six slots: slot 0 is
 * the root and slots 1 to 5 are the ids in viewsWithIds. The rest is a pending-rebind flag that
 * invalidateAll sets to 1 and executeBindings clears to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class SubmitNowPromptBinding extends ItemStatsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The value stored with each id is that view's slot number, from 1 to 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerImageView, 1);
        viewsWithIds.put(R.id.headerLabel, 2);
        viewsWithIds.put(R.id.descLabel, 3);
        viewsWithIds.put(R.id.laterButton, 4);
        viewsWithIds.put(R.id.submitNowButton, 5);
    }

    // views
    private final ConstraintLayout rootLayout;
    // dirty flag
    private   long dirtyFlags = -1L;
    public SubmitNowPromptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includes, viewsWithIds));
    }
    private SubmitNowPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in ItemStatsBinding's parameter order, so slot 3 (the description) comes
        // before slot 1 (the header image).
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root layout sits in slot 0; its tag is cleared before setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; clearing the flag ends the pending state.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is tracked, so this never asks for a rebind.
        return false;
    }
}
