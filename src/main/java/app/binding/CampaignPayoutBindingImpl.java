/*
 * Connects an inflated payout summary layout to twelve typed view fields plus its root layout,
 * with no bound data. mapBindings gathers the views into thirteen slots using VIEW_IDS, and the
 * private constructor casts them for the superclass. dirtyFlags, under this object's lock, records
 * only whether a rebind is owed: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class CampaignPayoutBindingImpl extends InfoPanelBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers 1 to 12 must match the indices read in the private constructor, while slot 0
     * holds the root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.headerTextView, 1);
        VIEW_IDS.put(R.id.campaignPayoutLabel, 2);
        VIEW_IDS.put(R.id.rupeeImageView, 3);
        VIEW_IDS.put(R.id.campaignPayoutTextView, 4);
        VIEW_IDS.put(R.id.instagramLabel, 5);
        VIEW_IDS.put(R.id.knowMoreTextView, 6);
        VIEW_IDS.put(R.id.arrowImageView, 7);
        VIEW_IDS.put(R.id.reimbursementAmountLabel, 8);
        VIEW_IDS.put(R.id.rupeeImageView1, 9);
        VIEW_IDS.put(R.id.reimbursementPayoutTextView, 10);
        VIEW_IDS.put(R.id.payoutDetailLabel, 11);
        VIEW_IDS.put(R.id.okTextView, 12);
    }

    private long dirtyFlags = -1;

    public CampaignPayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, so the array covers the root plus every mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction, because dirtyFlags starts at -1, until the first pass
        // clears it.
        synchronized(this) { if(dirtyFlags != 0) { return true; } }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { dirtyFlags = 1; }
        // Schedules a pass on the binding; here that pass only resets dirtyFlags to 0.
        requestRebind();
    }

    private CampaignPayoutBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings
    ) {
        // The trailing comments name the id mapped to each slot; arguments follow the superclass
        // parameter order, so for example slot 7 comes first and slot 1 fourth.
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[7], // arrowImageView
                (androidx.appcompat.widget.AppCompatTextView) bindings[2], // campaignPayoutLabel
                (androidx.appcompat.widget.AppCompatTextView) bindings[4], // campaignPayoutTextView
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], // headerTextView
                (androidx.appcompat.widget.AppCompatTextView) bindings[5], // instagramLabel
                (androidx.appcompat.widget.AppCompatTextView) bindings[6], // knowMoreTextView
                (androidx.appcompat.widget.AppCompatTextView) bindings[12], // okTextView
                (androidx.appcompat.widget.AppCompatTextView) bindings[11], // payoutDetailLabel
                (androidx.appcompat.widget.AppCompatTextView) bindings[8], // reimbursementAmountLabel
                (androidx.appcompat.widget.AppCompatTextView) bindings[10], // reimbursementPayoutTextView
                (androidx.appcompat.widget.AppCompatImageView) bindings[3], // rupeeImageView
                (androidx.appcompat.widget.AppCompatImageView) bindings[9] // rupeeImageView1
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests its first pass once the views and root tag are
        // in place.
        invalidateAll();
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
