/*
 * Binds a row with rank, name, insta_id, cross, crown_image and amount views. These six child
 * views are found by id through a static slot table, cast, and passed to the superclass, and the
 * root ConstraintLayout is kept privately. No variables are bound, so executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

  public class RankItemBinding extends ItemEarningBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rank, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.insta_id, 3);
    sViewsWithIds.put(R.id.cross, 4);
    sViewsWithIds.put(R.id.crown_image, 5);
    sViewsWithIds.put(R.id.amount, 6);
  }

  // views
  private final ConstraintLayout rootLayout;
  /**
   * All bits set until the first rebind, so hasPendingBindings is true right after construction.
   */
  private long dirtyFlags = -1L;

  public RankItemBinding(DataBindingComponent bindingComponent, View
      root) {
    // Seven slots: six ids at 1 to 6 and the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in a mixed order: 6 amount, 4 cross, 5 crown_image, 3 insta_id, 2 name, 1
    // rank. Each cast must match its slot's view type. Moving an ImageView slot into a TextView
    // position throws ClassCastException at runtime.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;


  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 0x1;
    }
    requestRebind();
  }
  

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every variable id by returning false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
