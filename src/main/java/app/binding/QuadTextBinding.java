/*
 * Holds typed references to a layout with three AppCompatTextViews and one icon. The protected
 * constructor stores them once, after ViewDataBinding receives the component, root and local field
 * count.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  public final androidx.appcompat.widget.AppCompatTextView footerText;

  /**
   * Three text parameters share a type and are separated only by iconImage, so argument order
   * alone decides which view each text field gets.
   */
  protected QuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    , androidx.appcompat.widget.AppCompatTextView titleText, AppCompatImageView iconImage
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , androidx.appcompat.widget.AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

}
