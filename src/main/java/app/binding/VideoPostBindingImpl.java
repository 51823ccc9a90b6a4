/*
 * Finds the video card's views under a root, hands them to VideoPostBinding and keeps a minimal
 * dirty-flag state. The public constructor calls mapBindings with 17 slots, filling slot 0 with
 * the root layout and slots 1 to 16 from the id table. The private constructor then casts each
 * slot to its field. No variables or observable fields are bound, so a rebind only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * VideoPostBindingImpl.java
 *
 * This class represents implementation for the binding that
 * is associated with the layout that holds a card with a video
 * player and its controls.
 *
 */
public class VideoPostBindingImpl extends VideoPostBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot index that mapBindings fills for that id; index 0 is kept for the
    // root, which has no entry here.
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.watchUsersLayout, 2);
    sViewsWithIds.put(R.id.videoIcon, 3);
    // Slots 4 and 16 use ids declared in other packages' R classes; the views found under those
    // ids become primaryText and secondaryText.
    sViewsWithIds.put(io.branch.referral.R.id.text1, 4);
    sViewsWithIds.put(R.id.videoPlayerCardView, 5);
    sViewsWithIds.put(R.id.videoPlayerLyt, 6);
    sViewsWithIds.put(R.id.videoPlayer, 7);
    sViewsWithIds.put(R.id.controllerLayout, 8);
    sViewsWithIds.put(R.id.playImg, 9);
    sViewsWithIds.put(R.id.seekbar, 10);
    sViewsWithIds.put(R.id.currentPlayTime, 11);
    sViewsWithIds.put(R.id.totalDuration, 12);
    sViewsWithIds.put(R.id.videoViewWrapper, 13);
    sViewsWithIds.put(R.id.playBtn, 14);
    sViewsWithIds.put(R.id.getStartedTextView, 15);
    sViewsWithIds.put(com.facebook.R.id.text2, 16);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // The dirty flag.
  private long dirtyFlags = -1;

  /**
   * A constructor that establishes binding between the video post
   * layout resources and the associated {@link VideoPostBindingImpl}.
   *
   * @param bindingComponent It is a root DataBindingComponent.
   * @param root It is the root of a binding expression.
   */
  public VideoPostBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
    );
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private VideoPostBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Arguments follow the parameter order of VideoPostBinding, not slot order: slot 8 becomes
    // controllerLayout, slot 11 becomes currentPlayTime and slot 2 becomes watchUsersLayout. Any
    // change to the id table therefore needs matching changes to these indices.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[8],
        (TextView) bindings[11], (TextView) bindings[15], (AppCompatImageView) bindings[14],
        (AppCompatImageView) bindings[9], (SeekBar) bindings[10], (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[16], (TextView) bindings[1], (TextView) bindings[12],
        (AppCompatImageView) bindings[3], (VideoView) bindings[7],
        (CardView) bindings[5], (RelativeLayout) bindings[6],
        (FrameLayout) bindings[13],(ConstraintLayout) bindings[2]);

    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);

    setRootTag(root);

    // Sets dirtyFlags to 1 and requests a rebind; the initial value of -1 already makes
    // hasPendingBindings report true before this call.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id, so setting any variable is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
