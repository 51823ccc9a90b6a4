/*
 * Holds the title, icon, subtitle, date and price views of one layout, each assigned once by the
 * constructor; no inflate helper is declared, so instances come through a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final AppCompatImageView transactionIcon;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView priceTextView;

  /**
   * Parameters are stored positionally into the same-named fields, so a subclass must pass the
   * views in this order.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cardTitle, AppCompatImageView transactionIcon, AppCompatTextView subtitleTextView,
      AppCompatTextView dateTextView, AppCompatTextView priceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.transactionIcon = transactionIcon;
    this.subtitleTextView = subtitleTextView;
    this.dateTextView = dateTextView;
    this.priceTextView = priceTextView;
  }
}
