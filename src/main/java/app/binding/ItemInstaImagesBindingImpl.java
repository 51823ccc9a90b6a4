/*
 * Binds a media grid item. Four ids take slots 1 to 4 of a five-slot array, slot 0 holds the root,
 * and the typed views go to the superclass in its parameter order. The root is passed to the
 * superclass as its ConstraintLayout argument rather than kept in a field of this class. The
 * layout declares no variables, so only the dirty flag is tracked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;

public class ItemInstaImagesBindingImpl extends InstaImagesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero from the start, so a pending rebind is reported even before the constructor's
     * invalidateAll().
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.transLayerImageView, 2);
        sViewsWithIds.put(R.id.playImage, 3);
        sViewsWithIds.put(R.id.countTextView, 4);
    }

    public ItemInstaImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        // Size 5 is the root slot plus the four table entries; any table index of 5 or more would
        // fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,sIncludes, sViewsWithIds));
    }
    private ItemInstaImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root , 0
            , (AppCompatTextView) bindings[4]
            , (ShapeableImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Runs last so all fields are assigned before invalidateAll() calls requestRebind().
        invalidateAll();
    }
    /**
     * With no variables there is nothing to write to the views, so clearing the flags is the whole
     * rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0 ;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
