/*
 * Connects the welcome help layout, a ConstraintLayout root with five views that have ids, to the
 * fields of SummaryCardBinding, and carries no data variables. viewIds places the close image, two
 * help texts and two buttons in slots 1–5, and mapBindings finds the root for slot 0. The
 * constructor's invalidateAll sets the only dirty bit, and executeBindings clears it without
 * assigning anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class WelcomeHelpBindingImpl extends SummaryCardBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps five ids to slots 1–5, which the private constructor reads back by index.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Begins as -1 (all bits dirty) and becomes 0x1 after invalidateAll, then 0 after
     * executeBindings. It is always accessed under synchronized(this).
     */
    private long dirtyFlags = -1;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    /**
     * The root view from slot 0, which is not among the views SummaryCardBinding receives.
     */
    private final ConstraintLayout rootLayout;


    static {
        WelcomeHelpBindingImpl.viewIds.put(R.id.crossImage, 1);
        WelcomeHelpBindingImpl.viewIds.put(R.id.helpText1, 2);
        WelcomeHelpBindingImpl.viewIds.put(R.id.helpText2, 3);
        WelcomeHelpBindingImpl.viewIds.put(R.id.continueButton, 4);
        WelcomeHelpBindingImpl.viewIds.put(R.id.newUserButton, 5);
    }


    public WelcomeHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five mapped ids at 1–5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, WelcomeHelpBindingImpl.includes, WelcomeHelpBindingImpl.viewIds));
    }


    private WelcomeHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SummaryCardBinding expects the continue button first, so the slots are read as 4, 1, 2,
        // 3, 5. Reordering the base constructor's parameters means reordering these casts too.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Sets dirtyFlags to 0x1 and requests the rebind that clears it.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Returns true as long as any bit remains set, that is, until executeBindings has run.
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
