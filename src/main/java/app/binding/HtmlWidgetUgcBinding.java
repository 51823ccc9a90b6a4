/*
 * Holds references to two text views and two image views of one layout, each assigned once from
 * the constructor's arguments; no inflate helper is declared here, so instances are created
 * through a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HtmlWidgetUgcBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView cardTtitle2;

  @NonNull
  public final AppCompatImageView indicatorImageView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatImageView typeImageView;

  /**
   * Arguments are stored in parameter order, so callers must pass the views in exactly this
   * sequence.
   */
  protected HtmlWidgetUgcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cardTtitle2, AppCompatImageView indicatorImageView,
      AppCompatTextView subtitleTextView, AppCompatImageView typeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTtitle2 = cardTtitle2;
    this.indicatorImageView = indicatorImageView;
    this.subtitleTextView = subtitleTextView;
    this.typeImageView = typeImageView;
  }
}
