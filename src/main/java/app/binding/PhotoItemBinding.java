/*
 * Base binding for the item_photo layout, exposing an icon, a title, a shapeable photo view, a
 * card, a remove icon and the root layout. inflate creates the view tree and this binding in one
 * step, and it takes a parent and an attach flag so the caller controls where the root ends up.
 * Each view field is assigned once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;

public abstract class PhotoItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ShapeableImageView photoView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView removeView;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleView, ShapeableImageView photoView,
      MaterialCardView cardView, AppCompatImageView removeView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.photoView = photoView;
    this.cardView = cardView;
    this.removeView = removeView;
    this.rootLayout = rootLayout;
  }

  /**
   * Passing the parent with attachToParent false lets the inflated root get layout parameters from
   * that parent while leaving the caller to add it.
   */
  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo, parent, attachToParent, component);
  }
}
