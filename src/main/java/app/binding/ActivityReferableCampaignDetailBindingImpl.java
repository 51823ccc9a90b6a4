/*
 * Binds the twelve id-tagged views of one layout to the parent class's fields. The public
 * constructor has the data-binding library walk the root view into a 13-slot array. The private
 * constructor hands slots 1–12 to the parent, keeps slot 0 as the root layout, then marks the
 * binding dirty. A single dirtyFlags field, always read and written under this object's lock,
 * records pending work: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.campaign.CampaignDetailViewModel;

/**
 * Fills ActivityReferableCampaignDetailBinding with views from the layout. executeBindings only clears dirtyFlags
 * and writes to no view.
 */
public class ActivityReferableCampaignDetailBindingImpl extends ActivityReferableCampaignDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1 (every bit set), so hasPendingBindings would report true even before the
   * constructor's invalidateAll narrows it to 0x2.
   */
  private long dirtyFlags = -1;

  public ActivityReferableCampaignDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count: slot 0 for the root plus the twelve ids listed in the static block.
    // For example, R.id.toolbar lands in slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityReferableCampaignDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order, so slot 4 comes
    // first and slot 1 (the toolbar) is eleventh. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[9]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers this binding on the root view so the library can find it from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only bit 1 is set here; executeBindings resets the whole field whichever bits are set.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  /**
   * Stores the view model in the inherited mViewModel field without touching dirtyFlags or calling
   * requestRebind.
   */
  @Override
  public void setViewModel(@Nullable CampaignDetailViewModel viewModel
) {
    this.mViewModel = viewModel;
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.headerImage, 2);
    sViewsWithIds.put(R.id.congratulationsLabel, 3);
    sViewsWithIds.put(R.id.campaignImageView, 4);
    sViewsWithIds.put(R.id.campaignTitleTextView, 5);
    sViewsWithIds.put(R.id.earnUptoLabel, 6);
    sViewsWithIds.put(R.id.referralConditionsLabel, 7);
    sViewsWithIds.put(R.id.shareLabel, 8);
    sViewsWithIds.put(R.id.whatsappShareCardView, 9);
    sViewsWithIds.put(R.id.facebookShareCardView, 10);
    sViewsWithIds.put(R.id.genericShareCardView, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
  }

  /**
   * Reports every variable id as unhandled, so a view model passed through setVariable is not
   * stored; only setViewModel stores it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
