/*
 * Holds six views of a card row (amount, image, subtitle, title, card and date) and creates the
 * binding by inflating R.layout.item_poll_date. The short inflate adds the default
 * DataBindingComponent and forwards to the long one, which hands everything to
 * ViewDataBinding.inflateInternal.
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
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class PollDateItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Subclasses must pass views in this order, which differs from field order. Four of the six are
   * AppCompatTextView, so a swap among them compiles.
   */
  protected PollDateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull CardView cardView, @NonNull AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.cardView = cardView;
    this.dateText = dateText;
  }

  @NonNull
  public static PollDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the row takes its layout parameters from the parent
    // but is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_date, root, attachToRoot,
        component);
  }
}
