/*
 * Concrete binding for an earnings layout that includes the payment_failed_card layout inside view
 * 1. mapBindings fills a 19-slot array: the root in slot 0, the container in slot 1, the included
 * card's binding in slot 2, and the views from viewsWithIds in slots 3 to 18. The card's binding,
 * reached here as contentBinding, is registered as a contained binding. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the card after handling this binding's
 * own flag. The view model setter only keeps the reference.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

public class EarningsBinding extends EarningDashboardBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private long mDirtyFlags;

    static {
        String[] layoutNames = new String[1];
        layoutNames[0] = "payment_failed_card";
        // 19 is the same size passed to mapBindings, so include and id slots share one index
        // space.
        includes = new ViewDataBinding.IncludedLayouts(19);
        // the payment failed card is included into view 1 as binding index 2
        includes.setIncludes(1, layoutNames, new int[]{2}, new int[]{R.layout.payment_failed_card});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.back_arrow, 4);
        viewsWithIds.put(R.id.share, 5);
        viewsWithIds.put(R.id.referEarnCard, 6);
        viewsWithIds.put(R.id.referEarnText, 7);
        viewsWithIds.put(R.id.rupeeIcon2, 8);
        viewsWithIds.put(R.id.refer_text2, 9);
        viewsWithIds.put(R.id.img1, 10);
        // This id comes from the Branch referral library's R class, not from the app's own R.
        viewsWithIds.put(io.branch.referral.R.id.text1, 11);
        viewsWithIds.put(R.id.rupeeIcon, 12);
        viewsWithIds.put(R.id.total_earning, 13);
        viewsWithIds.put(R.id.pan_payment_missing_text, 14);
        viewsWithIds.put(R.id.update_payment_mode, 15);
        viewsWithIds.put(R.id.paymentHistoryText, 16);
        viewsWithIds.put(R.id.tabLayout, 17);
        viewsWithIds.put(R.id.earning_recyclerview, 18);
    }

    public EarningsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    @Override
    public void setViewModel(UserProfileViewModel viewModel) {
        // Only stores the reference; executeBindings never reads viewModel, so setting it changes
        // no view here.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The card's bindings run right after this binding's flag is cleared, so one pass brings
        // both up to date.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is zero. A pending change in the included card
        // alone still makes the whole binding report pending.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true. This class uses 4.
            mDirtyFlags = 4;
        }
        // The included card gets the same call, before requestRebind().
        contentBinding.invalidateAll();
        requestRebind();
    }

    private EarningsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here instead of 0. bindings[2] holds the included card's
        // binding, cast to PaymentFailedCardBinding rather than to a view.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (RecyclerView) bindings[18], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[14], (PaymentFailedCardBinding) bindings[2], (TextView) bindings[16], (CardView) bindings[6], (TextView) bindings[7], (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[5], (TabLayout) bindings[17], (TextView) bindings[11], (Toolbar) bindings[3], (TextView) bindings[13], (TextView) bindings[15]);
        // Replaced with 4 by invalidateAll() at the end of this constructor.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        // Views 0 and 1 both have their inflation tags cleared because slot 1 is the parent of the
        // included card.
        this.mboundView1.setTag(null);
        // Makes this binding the card's containing binding, so a rebind the card requests goes
        // through this binding.
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        // Runs last, after contentBinding is registered, so its forwarded invalidateAll reaches
        // the card.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
