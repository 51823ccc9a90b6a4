/*
 * Binds a 30-slot profile layout to the UserProfileBinding fields and keeps the included payment
 * card binding, includeEmpty, in step with its own state. The two-argument constructor lets
 * mapBindings fill the slots from tags and from the ids in sViewsWithIds, and the private
 * constructor casts each slot to the type the superclass expects. The slot for
 * R.id.instaConnectLayout is wrapped with ConnectInstaCardBinding.bind only when found.
 * executeBindings, hasPendingBindings and invalidateAll handle this binding first and then
 * includeEmpty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel;

public class FragmentProfileBindingImpl extends UserProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Size 30 matches mapBindings. The include in view slot 1 puts the payment_failed_card binding
    // into slot 3, which is then cast to PaymentFailedCardBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(1, new String[] {"payment_failed_card"}, new int[] {3}, new int[] {R.layout.payment_failed_card});
    // Slots 0 and 1 are not listed here; they are the root ConstraintLayout and the RelativeLayout
    // that holds the include. For example R.id.progressBar maps to slot 29 and reaches the
    // superclass as a ProgressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.instaConnectLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.profile, 5);
    sViewsWithIds.put(R.id.setting, 6);
    sViewsWithIds.put(R.id.card1, 7);
    sViewsWithIds.put(R.id.userImageView, 8);
    sViewsWithIds.put(R.id.name, 9);
    sViewsWithIds.put(R.id.editTxt, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.card2, 12);
    sViewsWithIds.put(R.id.dashboardLayout, 13);
    // This id and the one for slot 18 come from library R classes rather than the app's, yet they
    // map into slots the same way.
    sViewsWithIds.put(io.branch.referral.R.id.text1, 14);
    sViewsWithIds.put(R.id.rupeeIcon, 15);
    sViewsWithIds.put(R.id.total_earning, 16);
    sViewsWithIds.put(R.id.viewDashboard, 17);
    sViewsWithIds.put(velnenix.com.flyy.R.id.linearLayout, 18);
    sViewsWithIds.put(R.id.analyticsLayout, 19);
    sViewsWithIds.put(R.id.analyticsimg, 20);
    sViewsWithIds.put(R.id.analytics_text1, 21);
    sViewsWithIds.put(R.id.rewardLayout, 22);
    sViewsWithIds.put(R.id.rewardimg, 23);
    sViewsWithIds.put(R.id.reward_text1, 24);
    sViewsWithIds.put(R.id.referLayout, 25);
    sViewsWithIds.put(R.id.refer_img, 26);
    sViewsWithIds.put(R.id.refer_text1, 27);
    sViewsWithIds.put(R.id.pollsRecyclerView, 28);
    sViewsWithIds.put(R.id.progressBar, 29);
  }

  private final ConstraintLayout rootLayout;

  private final RelativeLayout contentLayout;

  /**
   * -1 sets every bit, so the binding reports pending from the moment it is built.
   */
  private long mDirtyFlags = -1;

  public FragmentProfileBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 30, sIncludes, sViewsWithIds));
  }

  private FragmentProfileBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // The 1 is the local field count. Each slot must reach the parameter of matching type, since a
    // wrong cast throws ClassCastException.
    super(component, root, 1
        , (RelativeLayout) bindings[19]
        , (AppCompatTextView) bindings[21]
        , (AppCompatImageView) bindings[20]
        , (RelativeLayout) bindings[7]
        , (CardView) bindings[12]
        , (RelativeLayout) bindings[13]
        , (View) bindings[11]
        , (AppCompatTextView) bindings[10]
        , bindings[2] != null ? ConnectInstaCardBinding.bind((View) bindings[2]) : null
        , (LinearLayout) bindings[18]
        , (AppCompatTextView) bindings[9]
        , (PaymentFailedCardBinding) bindings[3]
        , (RecyclerView) bindings[28]
        , (AppCompatTextView) bindings[5]
        , (ProgressBar) bindings[29]
        , (AppCompatImageView) bindings[26]
        , (RelativeLayout) bindings[25]
        , (AppCompatTextView) bindings[27]
        , (RelativeLayout) bindings[22]
        , (AppCompatTextView) bindings[24]
        , (AppCompatImageView) bindings[23]
        , (AppCompatImageView) bindings[15]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[14]
        , (Toolbar) bindings[4]
        , (TextView) bindings[16]
        , (ShapeableImageView) bindings[8]
        , (AppCompatTextView) bindings[17]
        );
    // Clears the mapping tags on the two layouts held here before setRootTag links root to this
    // binding.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (RelativeLayout) bindings[1];
    this.contentLayout.setTag(null);
    // includeEmpty is passed to setContainedBinding here. executeBindings(), hasPendingBindings() and invalidateAll() all dereference it, so it must be
    // non-null by now.
    setContainedBinding(includeEmpty);
    setRootTag(root);
    // Runs last, so every field that invalidateAll touches, includeEmpty included, is already in
    // place.
    invalidateAll();
  }

  @Override
  public void setViewModel(UserProfileViewModel viewModel) {
    // Only stores the model; no flag change and no rebind follow.
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // The own flags are cleared first, then includeEmpty is passed to executeBindingsOn.
    ViewDataBinding.executeBindingsOn(includeEmpty);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
                return true;
            }
    }
    // Reached only when the own flags are 0, and the call on the include is made outside the lock.
    if (includeEmpty.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x4 and then calls includeEmpty.invalidateAll() before requestRebind(), so both the include and this
        // binding report pending until executeBindings() runs.
        this.mDirtyFlags = 0x4L;
    }
    includeEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the model must come through setViewModel.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
