/*
 * Holds the views of an image card for the RejectedMediaProofBinding base: a card with an image, a
 * delete icon, a play icon and a resizable text for a rejection reason. The constructor maps six
 * slots from the view tree, passes them in the base's parameter order and invalidates. No data is
 * bound, so the binding cycle only sets and clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ImageCardBinding extends RejectedMediaProofBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding dirty until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ImageCardBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: the root plus the five ids in the static table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base's parameter order: the delete icon in slot 3 comes first and
        // the root in slot 0 last.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (com.google.android.material.imageview.ShapeableImageView) bindings[2],
                (com.google.android.material.card.MaterialCardView) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (com.selvilor.mymoney.uicompenents.ResizableTextView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the layout tag that located the root during slot mapping.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // This block runs when the class is initialised, before any instance exists, so the table
        // is filled before mapBindings reads it even though it follows the constructor.
        sViewsWithIds.put(R.id.materialCardView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.deleteImageView, 3);
        sViewsWithIds.put(R.id.playImage, 4);
        sViewsWithIds.put(R.id.rejectionReasonTextView, 5);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass only clears the flag.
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
