/*
 * Binds a card item whose root is itself a CardView. Slot 0 of the mapped array is therefore
 * passed to InstagramPersonalItemBinding as a field instead of being kept in a separate root
 * field. Three child views fill slots 1 to 3. The constructor clears the card's tag, attaches the
 * binding to the root and schedules a first rebind, which only clears the dirty flag.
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

public class ItemInstagramPersonalBindingImpl extends InstagramPersonalItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots begin at 1 because slot 0 holds the root card, and the highest slot, 3, gives an
        // array size of 4.
        viewsWithIds.put(R.id.headerLabel, 1);
        viewsWithIds.put(R.id.earnMoreLabel, 2);
        viewsWithIds.put(R.id.doodleImageView, 3);
    }

    /**
     * Every bit is set until invalidateAll in the constructor narrows the value to 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ItemInstagramPersonalBindingImpl(final DataBindingComponent
                                    bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ItemInstagramPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in reverse slot order: doodle image (3), earn label (2),
        // header label (1), then the card (0).
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
                (CardView) bindings[0]);
        // cardView is the inherited field that was just set from bindings[0], so the root's tag is
        // cleared through it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit, which hasPendingBindings reads and executeBindings resets to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
