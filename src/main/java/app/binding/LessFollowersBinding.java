/*
 * Binds a ConstraintLayout root and five id-tagged views to the fields of TipCardBinding. The
 * public constructor has the library map the view tree into six slots. The private one passes
 * slots 1, 5, 3, 2 and 4 in the parent's parameter order, keeps slot 0 as root and calls
 * invalidateAll. executeBindings then resets that bit without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public class LessFollowersBinding extends TipCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public LessFollowersBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: slot 0 for the root plus the five ids in the static block. For example,
    // R.id.getStartedTextView sits in slot 5 and becomes the second view argument to the parent.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LessFollowersBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root layout after the views have been mapped into slots.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    sViewsWithIds.put(R.id.doodleImageView, 1);
    sViewsWithIds.put(R.id.lessFollowersTitleTextView, 2);
    sViewsWithIds.put(R.id.lessFollowersDescriptionTextView, 3);
    sViewsWithIds.put(R.id.testimonialCampaignsLabel, 4);
    sViewsWithIds.put(R.id.getStartedTextView, 5);
  }

  /**
   * Returns false for every variable id, so no variable can be set on this binding.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
