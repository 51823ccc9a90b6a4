/*
 * Binds the engagement screen: the constructor asks mapBindings for 54 slots, casts each slot to
 * its view type and passes them to the parent binding in its declared parameter order. Slots 4 to
 * 6 hold the roots of included layouts, each wrapped in its own binding through bind, and slots 1
 * to 3 are views found by tag rather than by id. The root and content layouts are also kept in
 * private fields. No variables or observable fields are bound, so the rebind cycle only sets and
 * clears a dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;
import com.skydoves.androidveil.VeilLayout;

public class InstagramEngagementBindingImpl extends InstagramEngagementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbering starts at 4 because slot 0 is the root and slots 1 to 3 are tagged views; the
        // highest slot, 53, fixes the array size at 54.
        sViewsWithIds = new SparseIntArray();
        // These three slots hold the root views of included layouts, which the constructor wraps
        // with ParticipateCampaignBinding or NoVideoBinding.
        sViewsWithIds.put(R.id.noAppliedCampaignsLayout, 4);
        sViewsWithIds.put(R.id.noImageLayout, 5);
        sViewsWithIds.put(R.id.noVideoLayout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.back_arrow, 8);
        sViewsWithIds.put(R.id.profileShimmer, 9);
        sViewsWithIds.put(R.id.userImageView, 10);
        sViewsWithIds.put(R.id.nameTextView, 11);
        sViewsWithIds.put(R.id.instaIdTextView, 12);
        sViewsWithIds.put(R.id.followersCountTextView, 13);
        sViewsWithIds.put(R.id.followersTextView, 14);
        sViewsWithIds.put(R.id.rupeeIcon, 15);
        sViewsWithIds.put(R.id.totalEarningsCountTextView, 16);
        sViewsWithIds.put(R.id.totalEarningsTextView, 17);
        sViewsWithIds.put(R.id.updateInfoTextView, 18);
        sViewsWithIds.put(R.id.campaignStatsCardView, 19);
        sViewsWithIds.put(R.id.campaignAppliedIcon, 20);
        sViewsWithIds.put(R.id.campaignsAppliedTextView, 21);
        sViewsWithIds.put(R.id.campaignsAppliedCountTextView, 22);
        sViewsWithIds.put(R.id.campaignCompletedIcon, 23);
        sViewsWithIds.put(R.id.campaignsCompletedTextView, 24);
        sViewsWithIds.put(R.id.campaignsCompletedCountTextView, 25);
        sViewsWithIds.put(R.id.campaignPercentageIcon, 26);
        sViewsWithIds.put(R.id.campaignsPercentageTextView, 27);
        sViewsWithIds.put(R.id.campaignPercentageCountTextView, 28);
        sViewsWithIds.put(R.id.usersCompleteCampaignTextView, 29);
        sViewsWithIds.put(R.id.alreadyAppliedCampaignsLayout, 30);
        sViewsWithIds.put(R.id.imagePostsTextView, 31);
        sViewsWithIds.put(R.id.photosRecycler, 32);
        sViewsWithIds.put(R.id.videoPostsTextView, 33);
        sViewsWithIds.put(R.id.videosRecycler, 34);
        sViewsWithIds.put(R.id.insightsLayout, 35);
        sViewsWithIds.put(R.id.insightsTextView, 36);
        sViewsWithIds.put(R.id.likeIcon, 37);
        sViewsWithIds.put(R.id.likesCountTextView, 38);
        sViewsWithIds.put(R.id.commentIcon, 39);
        sViewsWithIds.put(R.id.commentsCountTextView, 40);
        sViewsWithIds.put(R.id.videoViewsIcon, 41);
        sViewsWithIds.put(R.id.videoViewsCountTextView, 42);
        sViewsWithIds.put(R.id.postCountImageView, 43);
        sViewsWithIds.put(R.id.postCountTextView, 44);
        sViewsWithIds.put(R.id.graphLayout, 45);
        sViewsWithIds.put(R.id.engagementRateTextView, 46);
        sViewsWithIds.put(R.id.engagementInfoImageView, 47);
        sViewsWithIds.put(R.id.engagementRateArrowImageView, 48);
        sViewsWithIds.put(R.id.lineChart, 49);
        sViewsWithIds.put(R.id.dateArrowImageView, 50);
        sViewsWithIds.put(R.id.erPercentageTextView, 51);
        sViewsWithIds.put(R.id.improveEngagementButton, 52);
        sViewsWithIds.put(R.id.arrowImageView, 53);
    }

    /**
     * Slot 0, kept only so its tag can be cleared in the constructor.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Slot 1, found by tag and likewise kept only for clearing its tag.
     */
    private final LinearLayout contentLayout;
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1;

    public InstagramEngagementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 54 is the highest slot index, 53, plus one; adding an id with a higher slot would
        // require raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private InstagramEngagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 30 (the
        // already-applied campaigns layout) comes first; the included slots 4 to 6 are
        // null-checked and become null bindings when the view is absent from the inflated tree.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[30],
                (AppCompatImageView) bindings[53],
                (ImageView) bindings[8],
                (ImageView) bindings[20],
                (ImageView) bindings[23],
                (TextView) bindings[28],
                (ImageView) bindings[26],
                (CardView) bindings[19],
                (TextView) bindings[22],
                (TextView) bindings[21],
                (TextView) bindings[25],
                (TextView) bindings[24],
                (TextView) bindings[27],
                (ImageView) bindings[39],
                (TextView) bindings[40],
                (AppCompatImageView) bindings[50],
                (AppCompatImageView) bindings[47],
                (AppCompatImageView) bindings[48],
                (TextView) bindings[46],
                (AppCompatTextView) bindings[51],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (ConstraintLayout) bindings[45],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[31],
                (ConstraintLayout) bindings[52],
                (ConstraintLayout) bindings[35],
                (TextView) bindings[36],
                (TextView) bindings[12],
                (ImageView) bindings[37],
                (TextView) bindings[38],
                (LineChart) bindings[49],
                (TextView) bindings[11],
                (bindings[4] != null) ? ParticipateCampaignBinding.bind((View) bindings[4]) : null,
                (bindings[5] != null) ? NoVideoBinding.bind((View) bindings[5]) : null,
                (bindings[6] != null) ? NoVideoBinding.bind((View) bindings[6]) : null,
                (RecyclerView) bindings[32],
                (ImageView) bindings[43],
                (TextView) bindings[44],
                (VeilLayout) bindings[9],
                (AppCompatImageView) bindings[15],
                (Toolbar) bindings[7],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (AppCompatTextView) bindings[18],
                (ShapeableImageView) bindings[10],
                (TextView) bindings[29],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[33],
                (TextView) bindings[42],
                (ImageView) bindings[41],
                (RecyclerView) bindings[34]);
        // layout2 is slot 2 and layout5 is slot 3; like the root and content layout below, they
        // were found by tag, and their tags are cleared once mapping is done.
        this.layout2.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.layout5.setTag(null);

        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock so a concurrent invalidateAll is not lost;
        // there are no expressions to evaluate afterwards.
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
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because none is observed.
        return false;
    }
}
