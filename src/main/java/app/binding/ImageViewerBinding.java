/*
 * Concrete binding for an image viewer layout with a RelativeLayout root and six mapped child
 * views, exposed through the base class. The constructor maps seven slots using sViewsWithIds,
 * hands the children on, and schedules a pass. That pass has no expressions to evaluate and only
 * clears mDirtyFlags, so the views show whatever the layout and calling code set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ImageViewerBinding extends ImageRowBinding {

    /*
	 * ===========================================================================================
	 * STATIC VARIABLES
	 * ===========================================================================================
	 */

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for mapBindings; slots 1 to 6 come from here, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    private final RelativeLayout rootLayout;
    /**
     * -1L keeps hasPendingBindings true from construction until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {

        // Nothing is bound, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    public ImageViewerBinding(DataBindingComponent bindingComponent, final View root) {
        // Count 7 covers slot 0 for the root plus slots 1 to 6 in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImageViewerBinding(DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // Arguments follow the base constructor's parameter order, so slot numbers appear out of
        // sequence; for example, slot 6 is passed second.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3]);

        this.rootLayout = (RelativeLayout) bindings[0];
        // The root must be a RelativeLayout or this cast fails; its binding tag is cleared once it
        // is mapped.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Registers this binding on the root, then schedules the first, flag-clearing pass.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImageView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.previousImageView, 3);
        sViewsWithIds.put(R.id.nextImageView, 4);
        sViewsWithIds.put(R.id.imagePositionTextView, 5);
        sViewsWithIds.put(R.id.deleteImageView, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
