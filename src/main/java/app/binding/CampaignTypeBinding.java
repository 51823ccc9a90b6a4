package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * A data binding implementation for the campaign type layout.
 *
 */
public class CampaignTypeBinding extends SimpleRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts. Slot 0 of the bindings array holds the root, so the mapped
    // ids start at slot 1.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.campaignTypeImageView, 1);
    sViewsWithIds.put(R.id.campaignTypeTextView, 2);
  }

  // The dirty flag.
  private long dirtyFlags = -1;

  /**
   * A constructor that establishes a binding between the views defined in the
   * XML layout and the corresponding fields.
   *
   * @param bindingComponent It is a root DataBindingComponent.
   * @param root It is the root of a binding expression.
   */
  public CampaignTypeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root plus the two mapped ids. Adding an id to the map means raising this
    // count too.
    this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 3, sIncludes, sViewsWithIds
        )
    );
  }

  /**
   * The layout has no binding expressions, so executing only clears the dirty flag.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private CampaignTypeBinding(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The root LinearLayout in slot 0 also serves as the parent binding's containerLayout.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
        (LinearLayout) bindings[0], (AppCompatTextView) bindings[2] );

    this.containerLayout.setTag(null);

    setRootTag(root);

    // This marks the binding dirty and schedules a rebind, so hasPendingBindings returns true
    // until executeBindings runs.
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
