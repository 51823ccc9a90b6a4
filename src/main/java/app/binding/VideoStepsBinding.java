/*
 * Binds a 13-slot layout to the ProfileSummaryBinding fields: a heading, a video card with a
 * thumbnail, and two step cards with labels, descriptions and arrow images. Slot 0 is the root
 * NestedScrollView and slots 1 to 12 are found by the ids in sViewsWithIds. With no variables or
 * observed fields, the dirty flags only switch between the invalidateAll value and 0, and
 * executeBindings updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvilor.mymoney.R;

public class VideoStepsBinding extends ProfileSummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headingLabel, 1);
    sViewsWithIds.put(R.id.videoLabel, 2);
    sViewsWithIds.put(R.id.videoContainer, 3);
    sViewsWithIds.put(R.id.videoThumbnailImageView, 4);
    sViewsWithIds.put(R.id.stepCardView1, 5);
    sViewsWithIds.put(R.id.stepLabel1, 6);
    sViewsWithIds.put(R.id.stepDesc1, 7);
    sViewsWithIds.put(R.id.arrowImageView1, 8);
    sViewsWithIds.put(R.id.stepCardView2, 9);
    sViewsWithIds.put(R.id.stepLabel2, 10);
    sViewsWithIds.put(R.id.stepDesc2, 11);
    sViewsWithIds.put(R.id.arrowImageView2, 12);
  }

  private final NestedScrollView rootScrollView;

  /**
   * -1 sets every bit, so the binding is pending from construction.
   */
  private long mDirtyFlags = -1;

  public VideoStepsBinding(DataBindingComponent component, View root) {
    // Thirteen slots cover the root plus the highest mapped index of 12. A view missing from the
    // layout leaves its slot null.
    this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
  }

  private VideoStepsBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Order follows the superclass constructor, not slot order: slot 8, arrowImageView1, comes
    // first and slot 4, videoThumbnailImageView, comes last.
    super(component, root, 0
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[12]
        , (AppCompatTextView) bindings[1]
        , (CardView) bindings[5]
        , (CardView) bindings[9]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[10]
        , (CardView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[4]
        );
    this.rootScrollView = (NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
                return true;
            }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings() return true until executeBindings() clears it.
        this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
