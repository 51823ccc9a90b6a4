/*
 * Holds a cross icon and three text views for the StatusBinding base and keeps the root
 * ConstraintLayout in a private field. The constructor maps five slots, clears the root's tag and
 * invalidates. No data is bound, so the binding cycle only tracks one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class IneligibilityReasonBinding extends StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 marks the binding dirty until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot; slot 0, the root, is implied.
        sViewsWithIds.put(R.id.crossImage, 1);
        sViewsWithIds.put(R.id.ineligibilityText1, 2);
        sViewsWithIds.put(R.id.ineligibilityText2, 3);
        sViewsWithIds.put(R.id.ineligibilityReasonText, 4);
    }

    public IneligibilityReasonBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: the root plus the four listed ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private IneligibilityReasonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base's order: the reason text in slot 4 comes before the texts in
        // slots 2 and 3.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (android.widget.TextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that located the root during slot mapping.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flag, as no values are bound.
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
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
