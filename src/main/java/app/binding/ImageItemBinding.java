/*
 * Concrete binding for an item rooted in a ConstraintLayout that holds a FrameLayout container, an
 * image view and three text views. The public constructor maps the root into six slots with
 * mapBindings. The private constructor casts those slots into the parent's fields and passes slot
 * 0 both to the parent and into contentLayout. One long flag records whether a rebind is pending,
 * and there are no variables to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ImageItemBinding extends VideoViewerItemBinding  {

    /**
     * There are no included layouts, so only the ids below are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns each id its slot. For example, containerView gets slot 1, the FrameLayout passed
        // first to the parent. A view whose id is absent from the inflated layout leaves its slot
        // null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.downloadImage, 2);
        sViewsWithIds.put(R.id.rejectionReasonTextView, 3);
        sViewsWithIds.put(R.id.deleteImageView, 4);
        sViewsWithIds.put(R.id.imagePositionTextView, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    private long mDirtyFlags = -1L;

    public ImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. Slot 0, the root, also goes to the parent as its last view
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The same root object the parent received. Clearing its tag removes the tag mapBindings
        // used, before setRootTag records this binding on the view.
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the pending bit, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean executeBindings has not run since the last invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }


	/**
	 * Only resets the flags, because nothing is bound.
	 */
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

    /**
     * No variables exist, so every id returns false.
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
