/*
 * Gives typed final-field access to a layout with two icons and two text views. The protected
 * constructor stores the views a subclass has already found and forwards the rest to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageTextBinding extends ViewDataBinding {
  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  /**
   * Both icon parameters share a type, as do both text parameters, so swapped arguments compile
   * without error.
   */
  protected DualImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatImageView leftIcon, AppCompatImageView rightIcon
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
