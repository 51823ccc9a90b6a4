/*
 * Holds five view references for one row (title, subtitle, icon, detail and action), assigned once
 * by a subclass through the protected constructor. The class has no inflate or bind method of its
 * own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Title, subtitle and detail are all plain TextView, so a subclass that swaps them still
   * compiles.
   */
  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AppCompatImageView iconImage,
      @NonNull TextView detailText, @NonNull AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.detailText = detailText;
    this.actionText = actionText;
  }
}
