/*
 * Binds the add-payment layout's three child views into the fields the superclass constructor
 * receives, and keeps its own reference to the root ConstraintLayout. Views are found through a
 * static id-to-slot table passed to ViewDataBinding.mapBindings. No variables or observable fields
 * are bound, so the rebinding methods only set and clear a dirty flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

  public class AddPaymentBinding extends ItemLeaderboardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.addPaymentText, 1);
    sViewsWithIds.put(R.id.paymentImage, 2);
    sViewsWithIds.put(R.id.updateNowBtn, 3);
  }

  // views
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  public AddPaymentBinding(DataBindingComponent bindingComponent, View
      root) {
    // Four slots: addPaymentText, paymentImage and updateNowBtn at 1 to 3, and the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AddPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // Slot 0 is the root, which has no entry in sViewsWithIds. A root of any other type makes this
    // cast throw ClassCastException.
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
    // The lock pairs with the writes in invalidateAll and executeBindings, so the flag is read
    // consistently.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
