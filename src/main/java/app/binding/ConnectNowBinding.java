/*
 * Binds a card layout with a header, subheading, connect label and doodle image. The constructor
 * fills five slots through mapBindings, casts each to its view type and passes them to
 * InstagramNotConnectedBinding. No variables are bound, so the rebind cycle only sets and clears
 * one dirty flag, and setVariable and onFieldChange refuse every call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ConnectNowBinding extends InstagramNotConnectedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 4; slot 0 is reserved for the root card, so mapBindings is asked for
        // 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLabel, 1);
        sViewsWithIds.put(R.id.subHeadingTextView, 2);
        sViewsWithIds.put(R.id.connectNowLabel, 3);
        sViewsWithIds.put(R.id.doodleImageView, 4);
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1;

    public ConnectNowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConnectNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order, for example the connect label in slot 3 comes
        // first, so each cast must match the parameter it lands in.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[1],
                (CardView) bindings[0],
                (AppCompatTextView) bindings[2]);
        // Removes the tag mapping used to find the root card.
        this.card.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags for zero under the lock; with nothing to evaluate, this reset is the
        // whole pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass and again after each invalidateAll.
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
