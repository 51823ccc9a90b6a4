/*
 * Holds title and subtitle texts, a card image, card title and card footer, a further card text,
 * two radio buttons and a RadioGroup from one layout. Every reference is final and set once in the
 * constructor. No inflate helper is declared, so instances come from a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RadioChoiceBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final AppCompatTextView cardLaibility;

  @NonNull
  public final AppCompatRadioButton radioBtn1;

  @NonNull
  public final AppCompatRadioButton radioBtn2;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked, and
   * getCheckedRadioButtonId reports which one.
   */
  @NonNull
  public final RadioGroup radioBtnGroup;

  @NonNull
  public final AppCompatTextView cardFooter;

  /**
   * Views are stored in parameter order, and a subclass must match that order exactly.
   */
  protected RadioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, AppCompatTextView subtitleTextView,
      AppCompatImageView cardImageView, AppCompatTextView cardTitle, AppCompatTextView cardLaibility,
      AppCompatRadioButton radioBtn1, AppCompatRadioButton radioBtn2, RadioGroup radioBtnGroup,
      AppCompatTextView cardFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.cardImageView = cardImageView;
    this.cardTitle = cardTitle;
    this.cardLaibility = cardLaibility;
    this.radioBtn1 = radioBtn1;
    this.radioBtn2 = radioBtn2;
    this.radioBtnGroup = radioBtnGroup;
    this.cardFooter = cardFooter;
  }
}
