/*
 * Holds a status layout's views: a status image, a title, a subtitle and a status text. It
 * declares no variable, so it only gives typed access to the views its subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {
  public final TextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView statusImage;

  public final TextView statusText;

  /**
   * The parameter order starts with the image, which differs from the field declaration order.
   * Subclasses must follow these parameters, and nothing is checked for null.
   */
  protected StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView statusImage, TextView titleText, AppCompatTextView subtitleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

}
