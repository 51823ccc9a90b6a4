/*
 * Binds a layout whose root ConstraintLayout holds one ShapeableImageView, feeding that view into
 * ItemAddPhotoBinding. With no variables or expressions, its binding cycle only sets and clears a
 * dirty flag: the constructor marks it dirty and requests a rebind, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ImageBindingImpl extends ItemAddPhotoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 in the bindings array; the private constructor casts bindings[1] to
    // ShapeableImageView, so the view with this id must be of that type.
    sViewsWithIds.put(R.id.imageView, 1);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public ImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 2: slot 0 is the root ConstraintLayout and slot 1 the image view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
      dirtyFlags = 1;
    }
    // Schedules executeBindings through the library instead of running it now, so several
    // invalidations before the next frame lead to a single pass.
    requestRebind();
  }

  private ImageBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Leaves the binding pending, so hasPendingBindings stays true until the first scheduled pass
    // runs.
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
