/*
 * Binds a nine-slot welcome layout to the ItemStatusBinding fields: a root NestedScrollView plus
 * eight views found by id. Two of the ids come from library R classes, yet they map into slots the
 * same way. No variables or observed fields are declared, so executeBindings only clears the dirty
 * flags and writes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class WelcomeBinding extends ItemStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.welcomeLabelTextView, 1);
    sViewsWithIds.put(R.id.welcomeImage, 2);
    sViewsWithIds.put(io.branch.referral.R.id.text1, 3);
    sViewsWithIds.put(com.facebook.R.id.text2, 4);
    sViewsWithIds.put(R.id.text3, 5);
    sViewsWithIds.put(R.id.rewardLabelTextView, 6);
    sViewsWithIds.put(R.id.getStartedTextView, 7);
    sViewsWithIds.put(R.id.ghostView, 8);
  }

  private final NestedScrollView rootScrollView;

  /**
   * -1 sets every bit, so the binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public WelcomeBinding(DataBindingComponent component, View root) {
    // Slot 0 is the root and slots 1 to 8 come from sViewsWithIds; sIncludes is null.
    this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
  }

  private WelcomeBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Arguments follow the superclass order, and slot 8, ghostView, is passed as a plain View. A
    // slot cast to the wrong type would throw ClassCastException.
    super(component, root, 0
        , (TextView) bindings[7]
        , (View) bindings[8]
        , (AppCompatImageView) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.rootScrollView = (NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so no field change marks the binding dirty.
    return false;
  }
}
