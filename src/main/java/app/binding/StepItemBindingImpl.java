/*
 * Binds a step list row. mapBindings fills a 9-slot array in which slot 0 is the root
 * ConstraintLayout and slots 1 to 8 are the id-listed views, and the private constructor casts
 * them into ItemStepsListingBinding's parameters. There are no variables or expressions, so the
 * binding cycle only tracks dirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class StepItemBindingImpl extends ItemStepsListingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must equal the indexes cast in the constructor; for example, stepStatusImg at 3
    // is cast to AppCompatImageView and stepNo at 5 to AppCompatCheckedTextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stepStatusLyt, 1);
    sViewsWithIds.put(R.id.view1, 2);
    sViewsWithIds.put(R.id.stepStatusImg, 3);
    sViewsWithIds.put(R.id.view2, 4);
    sViewsWithIds.put(R.id.stepNo, 5);
    sViewsWithIds.put(R.id.stepDescription, 6);
    sViewsWithIds.put(R.id.onHoldTextView, 7);
    sViewsWithIds.put(R.id.arrowImageView, 8);
  }

  private long dirtyFlags = -1L;

  public StepItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 9 slots: the root at 0 plus the eight mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
      // The value is 2 here rather than 1, but hasPendingBindings only checks whether it is
      // non-zero.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  private StepItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    // Here the root ConstraintLayout at slot 0 goes to the superclass as a constructor argument
    // instead of into a private field of this class.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Marks the row dirty and requests a rebind, so a freshly created row counts as pending until
    // its first bind pass.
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
