/*
 * Binds the campaign detail screen's layout to a CampaignDetailBinding by mapping 36 id'd views
 * plus the root into a 37-slot array and passing them to the superclass constructor in its
 * parameter order. No view values are written here: executeBindings() only clears the dirty flags,
 * and setVariable() and onFieldChange() refuse every input. The dirty flags are shared state
 * guarded by the binding's own lock. invalidateAll() sets them and requests a rebind,
 * hasPendingBindings() reads them, and executeBindings() clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.campaign.CampaignDetailViewModel;

public class ActivityCampaignDetailBindingImpl extends CampaignDetailBinding {

    /**
     * Null means the layout has no included layouts for mapBindings() to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is the root and has
     * no entry, so the ids fill slots 1 to 36.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.campaignImageView, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarRelativeLayout, 5);
        sViewsWithIds.put(R.id.backImageView, 6);
        sViewsWithIds.put(R.id.shareImageView, 7);
        sViewsWithIds.put(R.id.optionsImageView, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.campaignTypeContainer, 10);
        sViewsWithIds.put(R.id.brandImageView, 11);
        sViewsWithIds.put(R.id.campaignTitleTextView, 12);
        sViewsWithIds.put(R.id.earnLabelTextView, 13);
        sViewsWithIds.put(R.id.rupeeSymbolImageView, 14);
        sViewsWithIds.put(R.id.earningTextView, 15);
        sViewsWithIds.put(R.id.applyTextView, 16);
        sViewsWithIds.put(R.id.campaignStatusTextView, 17);
        sViewsWithIds.put(R.id.payoutDetailTextView, 18);
        sViewsWithIds.put(R.id.descriptionLabelTextView, 19);
        sViewsWithIds.put(R.id.descriptionTextView, 20);
        sViewsWithIds.put(R.id.eligibilityLabelTextView, 21);
        sViewsWithIds.put(R.id.eligibilityTextView, 22);
        sViewsWithIds.put(R.id.notEligibleContainer, 23);
        sViewsWithIds.put(R.id.notEligibleLabelTextView, 24);
        sViewsWithIds.put(R.id.viewDetailTextView, 25);
        sViewsWithIds.put(R.id.taskLabelTextView, 26);
        sViewsWithIds.put(R.id.tasksRecyclerView, 27);
        sViewsWithIds.put(R.id.termsLabelTextView, 28);
        sViewsWithIds.put(R.id.termsTextView, 29);
        sViewsWithIds.put(R.id.getHelpTextView, 30);
        sViewsWithIds.put(R.id.applyContainer, 31);
        sViewsWithIds.put(R.id.applyBottomTextView, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
        sViewsWithIds.put(R.id.ineligibilityProgress, 34);
        sViewsWithIds.put(R.id.ineligibleProgressBar, 35);
        sViewsWithIds.put(R.id.loadingTextView, 36);
    }

    // views
    private final CoordinatorLayout mRootView;
    /**
     * Starts with every bit set, so hasPendingBindings() is already true before the constructor's
     * invalidateAll() narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCampaignDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 37 is the array size: the root in slot 0 plus the 36 mapped ids. A new id placed in the
        // map needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityCampaignDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields is passed, which matches onFieldChange() never reporting a
        // change. The casts follow the superclass parameter order, not slot order; for example,
        // the second argument comes from slot 32. Each cast must match the real view type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ProgressBar) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (com.google.android.flexbox.FlexboxLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.ProgressBar) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // The root comes from slot 0, which mapBindings fills with the passed root itself.
        this.mRootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootView.setTag(null);
        // Stores this binding as a tag on the root view, so the library can find the binding again
        // from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which in this class only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void setViewModel(CampaignDetailViewModel ViewModel) {
        // Only stores the model. No dirty bit is set, no rebind is requested, and
        // executeBindings() reads nothing from it.
        this.viewModel = ViewModel;
    }

    /**
     * Executes pending bindings. All bindings are completed before this method
     * call is finished.
     */
    @Override
    protected void executeBindings() {
        // Uses the same lock as hasPendingBindings() and invalidateAll(), so a flag set by invalidateAll() on another thread is either
        // cleared here or seen by the next hasPendingBindings().
        synchronized(this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings() returns false
            // until invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. The read is locked so writes from invalidateAll() on other threads
        // are seen.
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
            // 0x2 is the only flag this binding uses. It is set under the lock, and requestRebind() is called
            // after the lock is released.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through the generic path;
        // setViewModel() is the only setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the local field count is 0), so a change is never reported.
        return false;
    }
}
