/*
 * Binds a media caption layout: a label, previous and next image views and a RecyclerView. These
 * are found by id through a static slot table and handed to the superclass, while the root
 * ConstraintLayout is kept in a private field. No variables are bound, so the rebinding methods
 * only track a dirty flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

  public class MediaCaptionBinding extends ItemFaqBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mediaCaptionLabelTextView, 1);
    sViewsWithIds.put(R.id.previousImageVIew, 2);
    sViewsWithIds.put(R.id.nextImageView, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  // views
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  public MediaCaptionBinding(DataBindingComponent bindingComponent, View
      root) {
    // Five slots: four mapped ids at 1 to 4 and the root at 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MediaCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of index order: 3 (nextImageView) comes before 2 (previousImageVIew).
    // Reordering these two casts would still compile but swap the two image views in the
    // superclass fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clearing to zero is all a rebind does here. hasPendingBindings then returns false until
    // invalidateAll sets the flag to 1 again.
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
    // Every variable id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
