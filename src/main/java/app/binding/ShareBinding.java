/*
 * Binds a share panel with a delete icon, an earned amount, a message and share buttons into the
 * fields of CheckableItemBinding. mapBindings fills a 9-slot array from the id map, with the root
 * in slot 0. The root has no field of its own: it goes to the superclass as container, whose tag
 * is cleared after super returns. No variables or observed fields exist, so the dirty flags only
 * track the rebind requested at construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ShareBinding extends CheckableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 hold these ids. Slot 3 (earnedAmountTextView) is later cast to
        // AppCompatCheckedTextView, so that view must have that type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDel, 1);
        sViewsWithIds.put(R.id.shareLayout, 2);
        sViewsWithIds.put(R.id.earnedAmountTextView, 3);
        sViewsWithIds.put(R.id.referMessage, 4);
        sViewsWithIds.put(velnenix.com.flyy.R.id.layout, 5);
        sViewsWithIds.put(R.id.whatsapp_share, 6);
        sViewsWithIds.put(R.id.facebook_share, 7);
        sViewsWithIds.put(R.id.shareBtn, 8);
    }

    public ShareBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots cover the root plus the eight mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot index in the superclass's parameter order. Slot 0, the root,
        // goes first as container, and slot 3 (earnedAmountTextView) goes second, so each index
        // must match the map.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // container is the root view from slot 0, assigned by the superclass constructor.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A non-zero value marks a pending rebind; this class uses 0x2, and the initial
            // all-ones value of the field below is overwritten here during construction.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks this binding dirty.
        return false;
    }
}
