/*
 * Holds typed references to the views of the item_rejected_media_proof layout and provides inflate
 * methods that build it under an optional parent. The constructor stores each passed view once in
 * a public final field after handing the first three arguments to ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;
import com.selvilor.mymoney.uicompenents.ResizableTextView;

public abstract class RejectedMediaProofBinding extends ViewDataBinding {
  public final AppCompatImageView proofImage;

  public final ShapeableImageView mediaImage;

  public final MaterialCardView proofCard;

  public final AppCompatImageView removeIcon;

  public final ResizableTextView reasonText;

  public final ConstraintLayout rootLayout;

  /**
   * Arguments are positional; proofImage and removeIcon share a type, so swapping them compiles
   * but crosses the two fields.
   */
  protected RejectedMediaProofBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView proofImage, ShapeableImageView mediaImage, MaterialCardView proofCard,
      AppCompatImageView removeIcon, ResizableTextView reasonText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proofImage = proofImage;
    this.mediaImage = mediaImage;
    this.proofCard = proofCard;
    this.removeIcon = removeIcon;
    this.reasonText = reasonText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RejectedMediaProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RejectedMediaProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given and attachToRoot false, the parent only supplies layout params; with
    // attachToRoot true the inflated view is also added to it.
    return ViewDataBinding.<RejectedMediaProofBinding>inflateInternal(inflater, R.layout.item_rejected_media_proof, root, attachToRoot, component);
  }
}
