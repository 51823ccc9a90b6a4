/*
 * Concrete binding for a rewards screen layout that fills UserAnalyticsBinding's fields.
 * mapBindings puts the root at slot 0, a RelativeLayout with no mapped id at slot 1, and each id
 * in sViewsWithIds at its listed slot. The constructor casts those slots and wraps slots 2 and 3,
 * two included card layouts, in their own bindings. It binds no variables, so the dirty flag only
 * tracks whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class InstagramRewardsBinding extends UserAnalyticsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView1;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 and 3 hold the roots of included layouts. The constructor converts them with
        // ConnectInstaCardBinding.bind and ItemInstaCampaignBinding.bind.
        sparseIntArray.put(com.selvilor.mymoney.R.id.instagramConnectCardView, 2);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.instagramDetailsCardView, 3);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.toolbar, 4);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.back_arrow, 5);
        // This id is read from a different R class than every other entry here, so its value is
        // whatever that class assigns.
        sViewsWithIds.put(velnenix.com.flyy.R.id.linearLayout, 6);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.rewardLayout, 7);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.leaderboardImg, 8);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.leaderboardTextView, 9);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.leaderboardRankTextView, 10);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.viewMoreTextView, 11);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.referLayout, 12);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.refer_img, 13);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.myEarningsTextView, 14);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.rupeeIcon, 15);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.myEarningsCountTextView, 16);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.viewDetailsMyEarningsTextView, 17);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.instaDetailsProgressBar, 18);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.instagramFaqRecyclerView, 19);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.leaderboardFaqRecyclerView, 20);
        sViewsWithIds.put(com.selvilor.mymoney.R.id.progressBar, 21);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing the bindings only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and asks for a rebind, which ends in executeBindings
            // clearing the flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public InstagramRewardsBinding(androidx.databinding.DataBindingComponent component, View root) {
        // 22 slots: the root at 0, the unmapped RelativeLayout at 1, and mapped ids at 2 through
        // 21.
        this(component, root, mapBindings(component, root, 22, sIncludes, sViewsWithIds));
    }

    private InstagramRewardsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Each included card is bound only when its slot is non-null, and the parent field
        // receives null otherwise. The remaining arguments are plain casts in parent-constructor
        // order, not slot order. For example, the first argument is the back arrow from slot 5,
        // and the toolbar from slot 4 appears near the end.
        super(component, root, 0, (ImageView) bindings[5], (ProgressBar) bindings[18], bindings[2] != null ? ConnectInstaCardBinding.bind((View) bindings[2]) : null, bindings[3] != null ? ItemInstaCampaignBinding.bind((View) bindings[3]) : null, (RecyclerView) bindings[19], (RecyclerView) bindings[20], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (LinearLayout) bindings[6], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[14], (ProgressBar) bindings[21], (AppCompatImageView) bindings[13], (RelativeLayout) bindings[12], (RelativeLayout) bindings[7], (AppCompatImageView) bindings[15], (Toolbar) bindings[4], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[11]);
        // All bits are set until the invalidateAll call below sets the flag to 1.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // Slot 1 is kept in a private field instead of being passed to the parent. Its tag is
        // cleared just like the root's.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never request a rebind.
        return false;
    }
}
