/*
 * Concrete binding for a layout whose root is a ConstraintLayout holding four id-tagged views.
 * mapBindings walks the inflated root and fills a five-slot array. The root goes in slot 0 and the
 * views listed in viewsWithIds go in slots 1 to 4. The private constructor casts those slots into
 * QuadTextBinding's constructor. The layout declares no variables or observed fields, so each
 * rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ConnectPromptBinding extends QuadTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; the static block fills it before any
     * instance is built.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public ConnectPromptBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root in slot 0 plus the four ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the same lock that hasPendingBindings and invalidateAll use.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ConnectPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order: the connectButton view (slot 4) is first, then the
        // image (1) and the two labels (2, 3). Any change to viewsWithIds needs a matching change
        // here.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // invalidateAll() below replaces this value.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that inflation left on the root; setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.doodleImageView, 1);
        viewsWithIds.put(R.id.headerLabel, 2);
        viewsWithIds.put(R.id.subHeadingLabel, 3);
        viewsWithIds.put(R.id.connectButton, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the layout has no variable with this id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
