/*
 * Holds a form field layout's input, labels, error text, icon, progress bar and container as
 * public final view references. The protected constructor only stores views that a subclass found,
 * after passing the binding component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public  abstract  class FormFieldBinding extends ViewDataBinding {
  public final AppCompatEditText inputField;

  public final TextView titleText;

  public final TextView subtitleText;

  public final LinearLayout container;

  public final TextView errorText;

  public final AppCompatImageView iconImage;

  public final ProgressBar progressBar;

  /**
   * Three TextView parameters (title, subtitle and, after the container, error) differ only by
   * position, so argument order alone decides which view each field gets.
   */
  protected FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatEditText inputField, TextView titleText, TextView subtitleText, LinearLayout container
    , TextView errorText, AppCompatImageView iconImage, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.errorText = errorText;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
  }

}
