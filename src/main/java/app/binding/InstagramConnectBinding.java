/*
 * Concrete binding for a connect screen layout with a ConstraintLayout root and fourteen mapped
 * child views: labels, value texts, an image, a details container and a progress bar. The
 * constructor maps fifteen slots from sViewsWithIds and passes the children to the base class in
 * its parameter order. No variables or expressions exist, so executeBindings only clears
 * mDirtyFlags and all view content is set by calling code.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class InstagramConnectBinding extends ItemDetailBinding {

    /*
	 * ===========================================================================================
	 * STATIC VARIABLES
	 * ===========================================================================================
	 */

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. Every slot from 1 to 14 has exactly one id; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;

    /*
	 * ===========================================================================================
	 * LOCAL MEMBERS
	 * ===========================================================================================
	 */

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1L so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {

        synchronized (this) {
            // With no expressions, the pass only clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any nonzero value means a pass is pending.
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

    public InstagramConnectBinding(DataBindingComponent bindingComponent, final View root) {
        // Count 15 fits slot 0 for the root and slots 1 to 14; a higher index in sViewsWithIds
        // would need a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private InstagramConnectBinding(DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {

        // Slots are passed in parameter order, not index order. For example, the progress bar in
        // slot 1 is the twelfth argument, and slots 13 and 14 come last. Each cast throws if the
        // view under that id has another type.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[12],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (ConstraintLayout) bindings[5],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[4],
                (ProgressBar) bindings[1],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[14]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after it has been mapped.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Ties the binding to the root, then schedules the first pass, which only resets the
        // flags.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.doodleImageView, 2);
        sViewsWithIds.put(R.id.connectLabel, 3);
        sViewsWithIds.put(R.id.point1TextView, 4);
        sViewsWithIds.put(R.id.instagramDetailsContainer, 5);
        sViewsWithIds.put(R.id.handleLabel, 6);
        sViewsWithIds.put(R.id.handleTextView, 7);
        sViewsWithIds.put(R.id.nameLabel, 8);
        sViewsWithIds.put(R.id.nameTextView, 9);
        sViewsWithIds.put(R.id.followersLabel, 10);
        sViewsWithIds.put(R.id.followersTextView, 11);
        sViewsWithIds.put(R.id.continueTextView, 12);
        sViewsWithIds.put(R.id.reuploadTextView, 13);
        sViewsWithIds.put(R.id.skipInstaTextView, 14);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change requests a rebind.
        return false;
    }
}
