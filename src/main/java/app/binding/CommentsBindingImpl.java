/*
 * Concrete binding for the comments layout. mapBindings walks the inflated tree once, putting the
 * root at index 0 and each id-listed view at the index given in sViewsWithIds, and the private
 * constructor hands those entries to CommentsBinding. The layout has no variables or expressions,
 * so the binding cycle only tracks a dirty flag. Construction marks it dirty and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class CommentsBindingImpl extends CommentsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array, and the slot numbers must match the indexes
    // cast in the private constructor; for example, R.id.toolbar goes to slot 2 and is cast to
    // Toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.back_arrow, 3);
    sViewsWithIds.put(R.id.toolBarTitle, 4);
    sViewsWithIds.put(R.id.commentsRecycler, 5);
    sViewsWithIds.put(R.id.writeCommentLyt, 6);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1L, with all bits set, so hasPendingBindings reports true until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public CommentsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the array size: slot 0 for the root plus slots 1 to 6 for the six mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // The lock guards dirtyFlags, which invalidateAll and hasPendingBindings also touch under the
    // same monitor, possibly from other threads.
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
    requestRebind();
  }

  private CommentsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the plain tag mapBindings used to find the root; setRootTag then attaches this
    // binding under the library's own tag key so it can be looked up from the view.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Leaves the binding pending and schedules the first pass, so a new instance reports pending
    // work until that pass runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every variableId is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
