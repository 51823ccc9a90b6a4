/*
 * Binds the video player screen's views to named fields without binding any variables. A static
 * table maps seven view ids to slots 1 to 7 of the array that ViewDataBinding.mapBindings fills,
 * with the root container in slot 0. The private constructor casts each slot and hands it to the
 * superclass. A rebind only clears a dirty flag, so invalidateAll, executeBindings and
 * hasPendingBindings just track whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

  public class ActivityVideoPlayerActivityBindingImpl extends VideoPlayerActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes2;

  private static final SparseIntArray sViewsWithIds2;

  static {
    sIncludes2 = null;
    // Each value is a slot index in the bindings array, and ids not listed here are not captured.
    sViewsWithIds2 = new SparseIntArray();
    sViewsWithIds2.put(R.id.appBar, 1);
    sViewsWithIds2.put(R.id.toolbar, 2);
    sViewsWithIds2.put(R.id.back_arrow, 3);
    sViewsWithIds2.put(R.id.videoPlayer, 4);
    sViewsWithIds2.put(R.id.bufferingText, 5);
    sViewsWithIds2.put(R.id.videoCTALyt, 6);
    sViewsWithIds2.put(R.id.ctaButton, 7);
  }

  /**
   * All bits start set, so hasPendingBindings reports true before the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public ActivityVideoPlayerActivityBindingImpl(DataBindingComponent bindingComponent, View
      root) {
    // Eight slots: the seven mapped ids plus the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes2, sViewsWithIds2));
  }
  private ActivityVideoPlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.VideoView) bindings[4]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind once every field is assigned.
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
    // Accepts no variable and returns false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
