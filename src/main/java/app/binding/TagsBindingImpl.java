/*
 * Binds a layout with a tags header, a CardView holding a LinearLayoutCompat tag container and a
 * copy text, feeding them into ReferEarnBaseBinding. mapBindings fills a 5-slot array with the
 * root at 0 and the views at 1 to 4, and the private constructor casts each slot to the matching
 * superclass parameter type. With no variables, binding only sets dirtyFlags in invalidateAll and
 * clears it in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class TagsBindingImpl extends ReferEarnBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow this list, so copyTextView at 4 becomes the first superclass argument and
    // tagsHeaderTextView at 1 the last.
    sViewsWithIds.put(R.id.tagsHeaderTextView, 1);
    sViewsWithIds.put(R.id.outerContainer, 2);
    sViewsWithIds.put(R.id.tagsContainer, 3);
    sViewsWithIds.put(R.id.copyTextView, 4);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public TagsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the root slot plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
      // Any non-zero value marks the binding as pending; requestRebind then schedules the pass
      // that resets it to 0.
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private TagsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The root is kept privately rather than passed to the superclass, and its plain tag is
    // cleared so setRootTag can attach this binding under the library's key.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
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
