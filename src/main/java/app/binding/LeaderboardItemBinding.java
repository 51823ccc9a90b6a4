package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * LeaderboardItemBinding.java
 *
 * This class represents the binding for a leaderboard item showing
 * a rank, a name, an Instagram id and an amount.
 *
 */
public class LeaderboardItemBinding extends SimpleTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.root is an inner ConstraintLayout in slot 1. The CardView root is in slot 0.
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.rank, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.insta_id, 4);
    sViewsWithIds.put(R.id.amount, 5);
  }

  @NonNull
  private final CardView rootCardView;

  // The actual dirty flag.
  private long dirtyFlags = -1;

  /**
   * A constructor that establishes binding between the leaderboard layout
   * resources and the associated {@link LeaderboardItemBinding}.
   *
   * @param bindingComponent It is a root DataBindingComponent.
   * @param root It is the root of a binding expression.
   */
  public LeaderboardItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the card root plus five mapped ids. This count and the map must change together.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
        sViewsWithIds));
  }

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

  private LeaderboardItemBinding(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slots are passed in reverse order (amount, insta_id, name, rank, then the inner layout) to
    // match the parent constructor's parameter order.
    super(bindingComponent, root, 0, (TextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);

    // The root's tag is cleared after mapping, and setRootTag then stores this binding on the root
    // view.
    this.rootCardView = (CardView) bindings[0];
    this.rootCardView.setTag(null);

    setRootTag(root);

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
