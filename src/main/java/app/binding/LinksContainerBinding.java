/*
 * Holds the views of a links section for the LabeledTextsBinding base: header and approved texts,
 * a container for links, an add-more text and an edit switch. It keeps the root ConstraintLayout
 * in its own field. No data is bound, so after construction only a dirty flag is set and cleared.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class LinksContainerBinding extends LabeledTextsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The root view from slot 0, held here because the base is not given it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 marks the binding dirty until its first pass.
     */
    private long mDirtyFlags = -1L;

    public LinksContainerBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root in slot 0 and the five ids below.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private LinksContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base's parameter order: the add-more text in slot 4 comes first and
        // the switch in slot 5 last.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[3],
                (androidx.appcompat.widget.SwitchCompat) bindings[5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that located the root during slot mapping.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // Filled when the class is initialised, so the table is ready before the first constructor
        // runs even though it follows it.
        sViewsWithIds.put(R.id.linkHeaderTextView, 1);
        sViewsWithIds.put(R.id.approvedTextView, 2);
        sViewsWithIds.put(R.id.linksContainer, 3);
        sViewsWithIds.put(R.id.addMoreTextView, 4);
        sViewsWithIds.put(R.id.editLinkSwitch, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
