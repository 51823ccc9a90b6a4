/*
 * Connects a video collection item with a RelativeLayout root to VideoCollectionItemBinding's
 * views. The public constructor maps a 6-slot array: the root at slot 0 and five ids at slots 1 to
 * 5. The private constructor passes those slots in the superclass's parameter order. With no
 * variables or observed fields, binding reduces to setting and clearing a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class VideoItemBinding extends VideoCollectionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are used here and slot 0 is the root, hence the 6 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLyt, 1);
        sViewsWithIds.put(R.id.thunmbnail, 2);
        sViewsWithIds.put(R.id.videosCount, 3);
        // This id is read from a different R class than the others, so the title view in the
        // layout must carry that exact id to be found.
        sViewsWithIds.put(com.facebook.R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout root;
    /**
     * A value of -1 counts as pending until invalidateAll sets 1, and executeBindings later sets
     * it to 0.
     */
    private long dirtyFlags = -1L;

    public VideoItemBinding(@NonNull DataBindingComponent bindingComponent,
                       @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private VideoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                        @NonNull Object[] bindings) {
        // Slots are passed in the order 5, 1, 2, 4, 3 to follow the superclass parameters:
        // description first, then the image layout, thumbnail, title and video count.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Slot 0 must be a RelativeLayout or this cast throws ClassCastException.
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
