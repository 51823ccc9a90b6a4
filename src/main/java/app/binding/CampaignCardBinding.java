/*
 * Connects the campaign card layout to the view fields that ItemAllCampaignBinding declares. The
 * public constructor maps the inflated tree into a 20-slot array, with the root at slot 0 and each
 * id from sViewsWithIds at its listed slot. The private constructor then casts those slots and
 * passes them to the superclass in the order its parameters expect. The layout has no variables
 * and no observed fields, so binding is only a dirty-flag cycle: construction calls invalidateAll,
 * which sets the flag and requests a rebind, and executeBindings clears it so hasPendingBindings
 * turns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CampaignCardBinding extends ItemAllCampaignBinding  {

    /**
     * A null here means there are no included layouts, so mapBindings finds every view in this
     * layout's own tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The puts fill slots 1 to 19, and slot 0 is the root, so the length passed to mapBindings
        // must be 20. Adding a view needs three matching changes: a new put here, a larger length,
        // and a cast of the new slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvilor.mymoney.R.id.slotFullSectionHeaderTextView, 1);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignImageView, 2);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeContainer, 3);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeLayout1, 4);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeImageView1, 5);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeTextView1, 6);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeLayout2, 7);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeImageView2, 8);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeTextView2, 9);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeLayout3, 10);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeImageView3, 11);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTypeTextView3, 12);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.campaignTitleTextView, 13);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.brandImageView, 14);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.earnLabelTextView, 15);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.rupeeSymbolImageView, 16);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.earningTextView, 17);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.applyTextView, 18);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.slotFullTextView, 19);
    }
    @NonNull
    private final android.widget.LinearLayout root;
    /**
     * It starts at -1, which is nonzero, so the binding reports pending work even before the
     * constructor calls invalidateAll. A value of 0 means nothing is waiting.
     */
    private long dirtyFlags = -1L;

    public CampaignCardBinding(@NonNull DataBindingComponent bindingComponent,
                       @NonNull View root) {
        // The 20 is the slot count: one root plus the 19 ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to push into views, so the whole binding pass is clearing the
        // flag. It is done under the same monitor that hasPendingBindings and invalidateAll use,
        // so a reader never sees a half-updated state.
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written inside the lock, but requestRebind is called after the lock is
            // released, so scheduling the rebind never runs while this monitor is held.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private CampaignCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                        @NonNull Object[] bindings) {
        // Each argument is the slot registered for that id, placed at the superclass parameter's
        // position. For example, slot 18 (applyTextView) comes first because it fills the first
        // view parameter. The leading 0 is the number of observed local fields, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (com.google.android.flexbox.FlexboxLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        );
        // Slot 0 always holds the root. If the layout's root is not a LinearLayout, this cast
        // throws ClassCastException.
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding against the root view.
        this.root.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields are registered, so no change can mark the binding dirty through this
     * path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
