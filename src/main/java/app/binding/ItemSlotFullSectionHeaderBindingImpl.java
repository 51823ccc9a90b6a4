/*
 * Binds a layout whose root is a single AppCompatTextView and passes it to the superclass as
 * messageTextView. With no id table, mapBindings fills only slot 0, with the root. Nothing is
 * bound on rebind: executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

  public class ItemSlotFullSectionHeaderBindingImpl extends MessageTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because no child view needs an id lookup, and the root alone fills the array.
    sViewsWithIds = null;
  }

  private long dirtyFlags = -1L;

  public ItemSlotFullSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View
      root) {
    // One slot, holding the root text view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemSlotFullSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
    // messageTextView is the root itself here, so this clears the root's tag before setRootTag
    // attaches the binding to it.
    this.messageTextView.setTag(null);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
