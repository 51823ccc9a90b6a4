/*
 * Wires a layout whose LinearLayout holds three included sub-layouts into the
 * CampaignStatusBinding base, passing it the typed views and the three nested bindings. The
 * constructor maps 12 slots from the view tree, registers each nested binding as contained, clears
 * layout tags and then invalidates everything so a first pass is scheduled. executeBindings clears
 * this binding's flag word and runs each nested binding in turn. hasPendingBindings reports work
 * while this binding or any nested one is dirty. No variables or observable fields are handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class BankUpdateBinding extends CampaignStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the root in slot 0, the LinearLayout in slot 1, the three includes in
        // slots 2 to 4 and the seven ids below in slots 5 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The three includes hang under slot 1, and their bindings land in slots 2, 3 and 4 in the
        // order of the layout names.
        sIncludes.setIncludes(1, new String[]{"update_bank_layout", "share_app_layout", "instagram_analytics_navigation_layout"},
                new int[]{2, 3, 4}, new int[]{R.layout.update_bank_layout, R.layout.share_app_layout,
        R.layout.instagram_analytics_navigation_layout});
        // Maps each view id to the slot that mapBindings fills with that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.closeImage, 6);
        sViewsWithIds.put(R.id.taskImage, 7);
        sViewsWithIds.put(com.facebook.R.id.title, 8);
        sViewsWithIds.put(R.id.subTitle, 9);
        sViewsWithIds.put(R.id.amount, 10);
        sViewsWithIds.put(R.id.skipNowText, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final LinearLayout containerLayout;
    /**
     * -1 sets every bit, so the binding counts as dirty until its first execution.
     */
    private long mDirtyFlags = -1L;

    public BankUpdateBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private BankUpdateBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; the nested bindings from
        // slots 2, 3 and 4 go in as typed bindings.
        super(bindingComponent, view, 3, (android.widget.TextView) bindings[10], (ItemLeaderboardBinding) bindings[2],
                (android.widget.ImageView) bindings[6], (ContentRowBinding) bindings[3],
                (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[9],
                (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[8],
                (androidx.appcompat.widget.Toolbar) bindings[5], (InstagramAnalyticsNavigationLayoutBinding) bindings[4]);
        // Making each nested binding contained routes its rebind requests through this binding.
        setContainedBinding(this.statusBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to locate this view while the slots were mapped.
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setContainedBinding(this.contentBinding);
        setContainedBinding(this.footerBinding);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Nested bindings run after the flag is cleared, so each one applies its own pending work
        // in the same pass.
        executeBindingsOn(statusBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; a nested binding with pending work still makes the whole
        // binding report pending.
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty.
            mDirtyFlags = 8;
        }
        // Invalidation cascades to every nested binding before the single rebind request, so the
        // next pass reruns all of them.
        statusBinding.invalidateAll();
        contentBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
