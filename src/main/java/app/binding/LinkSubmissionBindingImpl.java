/*
 * Connects the link submission layout, a ConstraintLayout root with three views that have ids, to
 * the fields of SearchBarBinding, and carries no data variables. viewIds places the edit text, the
 * done text and the rejection text in slots 1–3, and mapBindings finds the root for slot 0. The
 * constructor marks the binding dirty through invalidateAll, and executeBindings only clears that
 * mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class LinkSubmissionBindingImpl extends SearchBarBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1 so the binding counts as pending during construction. Every access is
     * synchronized on this instance.
     */
    private long dirtyFlags = -1;


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }

    }


    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    static {
        LinkSubmissionBindingImpl.viewIds.put(R.id.linkEditText, 1);
        LinkSubmissionBindingImpl.viewIds.put(R.id.linkDoneTextView, 2);
        LinkSubmissionBindingImpl.viewIds.put(R.id.rejectionReasonTextView, 3);
    }


    public LinkSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Allocates 4 slots: the root at 0 and the three mapped views at 1–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, LinkSubmissionBindingImpl.includes, LinkSubmissionBindingImpl.viewIds));
    }


    private LinkSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order done text, edit text, rejection text,
        // so the slots are passed as 2, 1, 3 and not in slot order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Sets the flags to 0x1 and schedules a rebind, which clears them to 0 through
        // executeBindings.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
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
