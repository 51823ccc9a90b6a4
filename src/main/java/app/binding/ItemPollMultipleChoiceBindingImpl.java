/*
 * Binds a poll item with a header, a card, a choices list and a submit view. Five ids map to slots
 * 1 to 5, and mapBindings fills a six-slot array from the root. The private constructor passes
 * slots 4, 3, 1, 2 and 5 to the superclass in that order, then keeps slot 0 as the LinearLayout
 * root. No variables exist, so rebinding only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public class ItemPollMultipleChoiceBindingImpl extends PollMultipleChoiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Shared by executeBindings(), hasPendingBindings() and invalidateAll(), each of which touches
     * it only while holding the instance lock.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.pollsHeaderLabel, 1);
        sViewsWithIds.put(R.id.referEarnCard, 2);
        sViewsWithIds.put(R.id.headerTextView, 3);
        sViewsWithIds.put(R.id.choicesRecyclerView, 4);
        sViewsWithIds.put(R.id.submitButton, 5);
    }

    public ItemPollMultipleChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,sIncludes, sViewsWithIds));
    }
    private ItemPollMultipleChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root , 0
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (CardView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) tags it with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0 ;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value makes hasPendingBindings() true until executeBindings() runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, since this layout declares no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked (the field count is 0), so no change ever asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
