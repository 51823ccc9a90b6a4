package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selvilor.mymoney.R;

/**
 * InstagramPostListBindingImpl.java
 *
 * This class represents implementation for the binding that
 * is associated with the layout that displays the list of
 * Instagram posts.
 *
 */
public class InstagramPostListBindingImpl extends InstagramPostListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order is toolbar 1, back icon 2, title 3, tabs 4, pager 5.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.backNavigationImageView, 2);
    sViewsWithIds.put(R.id.toolBarTitle, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // The dirty flag.
  private long dirtyFlags = -1;

  /**
   * A constructor that establishes binding between the instagram post
   * list layout resources and the associated {@link InstagramPostListBindingImpl}.
   *
   * @param bindingComponent It is a root DataBindingComponent.
   * @param root It is the root of a binding expression.
   */
  public InstagramPostListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five ids. mapBindings fills slot i with the view whose id maps to
    // i.
    this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    );
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * The flag is a long, so reading and writing it under the same instance lock keeps a concurrent
   * invalidateAll from being half seen.
   */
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private InstagramPostListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The parent takes views in its own parameter order, so the slots go 2, 4, 3, 1, 5 rather than
    // in map order.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
        (TabLayout) bindings[4], (TextView) bindings[3], (Toolbar) bindings[1],
        (ViewPager) bindings[5]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    // setRootTag lets DataBindingUtil.getBinding(root) return this binding later.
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
