/*
 * Holds two image views and four text views of one layout, assigned once from constructor
 * arguments; no inflate helper is declared, so instances are built only through a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPhotoDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final AppCompatTextView priceView;

  @NonNull
  public final AppCompatTextView dateView;

  /**
   * The NonNull annotations are not enforced by this constructor, so the caller is responsible for
   * passing every view, in this order.
   */
  protected ItemPhotoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatImageView thumbnailView, AppCompatTextView priceView, AppCompatTextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.thumbnailView = thumbnailView;
    this.priceView = priceView;
    this.dateView = dateView;
  }
}
