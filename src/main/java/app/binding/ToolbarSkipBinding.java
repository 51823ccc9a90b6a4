/*
 * Binds a layout with a toolbar, back arrow, skip text and fragment container under a
 * RelativeLayout root. A static table maps the four ids to slots for mapBindings, and the slots
 * are cast and passed to the superclass. Rebinding only sets and clears a dirty flag, because no
 * variables are accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

  public class ToolbarSkipBinding extends ActivityCompleteProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back_arrow, 2);
    sViewsWithIds.put(R.id.skip, 3);
    // This id comes from a different R class than the other three, so the layout's container must
    // use that id to be found.
    sViewsWithIds.put(velnenix.com.flyy.R.id.container, 4);
  }

  // views
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;

  public ToolbarSkipBinding(DataBindingComponent bindingComponent, View
      root) {
    // Five slots: four ids at 1 to 4 plus the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ToolbarSkipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passed out of index order (2, 4, 3, 1). Slot 4 must be a FragmentContainerView or the cast
    // throws.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // The root has no entry in the id table and fills slot 0, and any type other than
    // RelativeLayout fails this cast.
    this.rootLayout = (RelativeLayout) bindings[0];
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
    // Refuses every variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
