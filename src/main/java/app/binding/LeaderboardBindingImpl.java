/*
 * Binds a leaderboard screen whose root ConstraintLayout includes the item_my_leaderboard layout
 * as a nested binding. mapBindings fills an 18-slot array: slot 0 is the root, slot 1 the included
 * binding and slots 2 to 17 the id-listed views, which the private constructor casts in
 * LeaderboardRankBinding's parameter order. The nested binding is driven alongside this one,
 * because invalidateAll, hasPendingBindings and executeBindings each forward to headerInclude, so
 * its pending work is flushed in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.leaderboard.LeaderboardViewModel;

public class LeaderboardBindingImpl extends LeaderboardRankBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 18 to match the bindings array; setIncludes at index 0 says the root contains the
    // item_my_leaderboard include, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, 
        new String[] {"item_my_leaderboard"},
        new int[] {1},
        new int[] {R.layout.item_my_leaderboard});
    // Slots 2 to 17 take these ids, and each number must equal the index cast in the private
    // constructor; for example, R.id.all_user_rank at 16 becomes the first RecyclerView argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.back_arrow, 3);
    sViewsWithIds.put(R.id.skip, 4);
    sViewsWithIds.put(R.id.share, 5);
    sViewsWithIds.put(R.id.detailTextview, 6);
    sViewsWithIds.put(R.id.dateTextview, 7);
    sViewsWithIds.put(R.id.cardView, 8);
    sViewsWithIds.put(R.id.campaignAppliedIcon, 9);
    sViewsWithIds.put(R.id.campaignsAppliedTextView, 10);
    sViewsWithIds.put(R.id.campaignsAppliedCountTextView, 11);
    sViewsWithIds.put(R.id.campaignCompletedIcon, 12);
    sViewsWithIds.put(R.id.campaignsCompletedTextView, 13);
    sViewsWithIds.put(R.id.campaignsCompletedCountTextView, 14);
    sViewsWithIds.put(R.id.text3, 15);
    sViewsWithIds.put(R.id.all_user_rank, 16);
    sViewsWithIds.put(R.id.user_rank, 17);
  }

  private final ConstraintLayout rootLayout;

  /**
   * -1L sets every bit, so the binding counts as pending until executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  public LeaderboardBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  @Override
  public void setViewModel(LeaderboardViewModel viewModel) {
    // Only stores the reference; it neither marks the binding dirty nor requests a rebind.
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass, so the header refreshes together
    // with this layout.
    ViewDataBinding.executeBindingsOn(headerInclude);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included layout can become dirty on its own, so this binding reports pending work
    // whenever the child has any.
    if (headerInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    // Invalidates the child before requestRebind so the scheduled pass finds both bindings dirty.
    headerInclude.invalidateAll();
    requestRebind();
  }

  private LeaderboardBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    // localFieldCount 1 reserves one observed-field slot in the base binding, where the other
    // bindings in this package pass 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (ItemEarningBinding) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this the containing binding of the header, so a rebind requested by the child is
    // routed through this binding. This has to run after super has stored headerInclude.
    setContainedBinding(this.headerInclude);
    this.setRootTag(root);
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
