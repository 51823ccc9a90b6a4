/*
 * Binds a referable campaign list item's layout into a ReferableCampaignItemBinding by mapping 11
 * id'd views plus the root into a 12-slot array. It writes no values to views: executeBindings()
 * only clears the dirty flag, and setVariable() and onFieldChange() refuse all input. The dirty
 * flag is guarded by the binding's lock and moves between three states. It is all bits set at
 * first, 0x1 after invalidateAll(), and 0 after a pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ItemReferableCampaignBindingImpl extends ReferableCampaignItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the 11 resource ids to slots 1 to 11; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.earnMoreLabel, 1);
        sViewsWithIds.put(R.id.campaignImageView, 2);
        sViewsWithIds.put(R.id.campaignTypeLayout, 3);
        sViewsWithIds.put(R.id.campaignTypeImageView1, 4);
        sViewsWithIds.put(R.id.campaignTypeTextView1, 5);
        sViewsWithIds.put(R.id.campaignTitleTextView, 6);
        sViewsWithIds.put(R.id.earnUptoLabel, 7);
        sViewsWithIds.put(R.id.rupeeSymbolImageView, 8);
        sViewsWithIds.put(R.id.earningLabel, 9);
        sViewsWithIds.put(R.id.applyTextView, 10);
        sViewsWithIds.put(R.id.validUptoTextView, 11);
    }

    // views
    private final LinearLayout mRootView;
    /**
     * All bits set at start, so a pending binding is reported even before invalidateAll() runs in
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemReferableCampaignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus the 11 mapped ids. Adding an id to the map without raising this
        // count leaves its slot outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemReferableCampaignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; the first view argument
        // comes from slot 10. A cast that does not match the layout's real view type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Slot 0 is the root passed to mapBindings; its tag is cleared, and the binding is then
        // stored on it by setRootTag().
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Executes pending bindings. All bindings are completed before this method
     * call is finished.
     */
    @Override
    protected void executeBindings() {
        // The only effect of a pass is to clear the flag; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read, so a flag written by invalidateAll() on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mark that all values are invalidated and executePendingBindings()
     * has not yet been called.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This binding uses 0x1 as its only flag. Any nonzero value makes hasPendingBindings() return true.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. It schedules the pass that clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change is never reported.
        return false;
    }
}
