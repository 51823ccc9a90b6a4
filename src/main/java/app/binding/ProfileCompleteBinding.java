/*
 * Binds a RelativeLayout root and seven id-tagged views to the fields of DetailRowBinding; one
 * child, slot 6, is itself a ConstraintLayout container. mapBindings fills eight slots, and the
 * private constructor passes them in the parent's order and invalidates. executeBindings only
 * resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class ProfileCompleteBinding extends DetailRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1;

  public ProfileCompleteBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProfileCompleteBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order is slots 3, 1, 4, 6, 5, 7, 2. For example, R.id.youAreAllSetTxt sits in slot 2 and
    // becomes the last argument.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    // Slot 0 is the root; casting it to RelativeLayout throws ClassCastException if the layout's
    // root is any other type.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0 is the only flag this class sets.
        dirtyFlags = 0x1L;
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

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.basicInfoCompleteImg, 1);
    sViewsWithIds.put(R.id.youAreAllSetTxt, 2);
    sViewsWithIds.put(R.id.basicInfoCompleteDescriptionTxt, 3);
    sViewsWithIds.put(R.id.completeYourProfileBtn, 4);
    sViewsWithIds.put(R.id.iWillDoItLaterTxt, 5);
    sViewsWithIds.put(R.id.emailConfirmationLyt, 6);
    sViewsWithIds.put(R.id.mailImg, 7);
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
