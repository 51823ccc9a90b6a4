/*
 * Binds a prompt layout with a doodle image, header and subheader labels, start and later buttons
 * and a progress bar to the fields of ProgressBinding. The constructor fills seven slots through
 * mapBindings and keeps the root constraint layout privately. No variables are bound, so a pass
 * just clears the dirty flags, and setVariable and onFieldChange reject every call.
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

public class StartEarningBinding extends ProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 6, and slot 0 is the root, giving the 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.doodleImageView, 1);
        sViewsWithIds.put(R.id.headerLabel, 2);
        sViewsWithIds.put(R.id.subheaderLabel, 3);
        sViewsWithIds.put(R.id.startEarningButton, 4);
        sViewsWithIds.put(R.id.maybeLaterButton, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    /**
     * Slot 0, kept only to clear its tag.
     */
    private final ConstraintLayout rootLayout;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1;

    public StartEarningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StartEarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own order: the maybe-later button (slot 5) and progress
        // bar (slot 6) precede the start button (slot 4) and subheader (slot 3).
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5],
                (ProgressBar) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag through which mapping found the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including 2 from invalidateAll, counts as pending.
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
            // Uses bit value 2 rather than 1; only nonzero matters here, since executeBindings
            // zeroes the whole value and no bit is tested individually.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
