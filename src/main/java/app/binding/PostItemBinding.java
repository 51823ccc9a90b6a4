/*
 * Binds a ConstraintLayout root and ten id-tagged views of a post row to the fields of
 * SettingsRowBinding. mapBindings fills an eleven-slot array whose slot numbers come from the
 * static block. The private constructor reorders those slots into the parent's parameter order,
 * keeps slot 0 as the root and marks the binding dirty. No variable or observable field is bound,
 * so executeBindings only resets dirtyFlags.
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

public class PostItemBinding extends SettingsRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public PostItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is slot 0 for the root plus ten ids in slots 1–10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PostItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent order begins with slot 9 (R.id.campaignNameTextView) and ends with slot 8
    // (R.id.viewCountTextView). Changing the static map without changing these indices hands the
    // parent the wrong view or fails the cast.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0 and requests a rebind, which schedules one pass of executeBindings.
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
    sViewsWithIds.put(R.id.postImageView, 1);
    sViewsWithIds.put(R.id.videoIndicatorImageView, 2);
    sViewsWithIds.put(R.id.likeImageView, 3);
    sViewsWithIds.put(R.id.likeCountTextView, 4);
    sViewsWithIds.put(R.id.commentImageView, 5);
    sViewsWithIds.put(R.id.commentCountTextView, 6);
    sViewsWithIds.put(R.id.viewCountImageView, 7);
    sViewsWithIds.put(R.id.viewCountTextView, 8);
    sViewsWithIds.put(R.id.campaignNameTextView, 9);
    sViewsWithIds.put(R.id.okTextView, 10);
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
