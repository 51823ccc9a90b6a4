/*
 * Holds typed references to the five views of the image item layout: caption, shaped image, action
 * icon, container and card. Instances come from inflate. The two inflate overloads differ only in
 * the binding component; the three-argument form uses the default one registered with
 * DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;

public abstract class InstaImagesItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView card;

  protected InstaImagesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView captionText, ShapeableImageView shapeImage,
      AppCompatImageView actionImage, ConstraintLayout container, CardView card) {
    // The superclass keeps the root and the local field count; each view reference is then stored
    // once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.shapeImage = shapeImage;
    this.actionImage = actionImage;
    this.container = container;
    this.card = card;
  }

  @NonNull
  public static InstaImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InstaImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the image item layout under root, attaching only when attachToRoot
    // is true, and returns its binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_insta_images, root, attachToRoot, component);
  }
}
