/*
 * Holds a layout's four text views and one image as public final fields, set once by the protected
 * constructor after the base binding is initialised.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public  abstract  class TextImageBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView footerText;

  /**
   * Four TextView parameters differ only by position, so arguments must keep this order.
   */
  protected TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleText, ImageView iconImage, TextView subtitleText, TextView detailText
    , TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

}
