/*
 * Binds a five-slot layout to the CardSummaryBinding fields: a root ConstraintLayout, one image
 * view and three text views found by id. It declares no variables and no observed fields. Its
 * dirty flags only move between the value set by invalidateAll and the 0 set by executeBindings,
 * which writes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class HeaderSubmitBinding extends CardSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerImageView, 1);
    sViewsWithIds.put(R.id.headerLabel, 2);
    sViewsWithIds.put(R.id.descLabel, 3);
    sViewsWithIds.put(R.id.submitNowButton, 4);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  public HeaderSubmitBinding(DataBindingComponent component, View root) {
    // Slot 0 is the root and slots 1 to 4 come from sViewsWithIds. sIncludes is null because
    // nothing is included.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }

  private HeaderSubmitBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Order follows the superclass, not the slots: slot 3, descLabel, is passed first. Slot 1,
    // headerImageView, is the only AppCompatImageView.
    super(component, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
                return true;
            }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings() return true until executeBindings() clears it.
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
