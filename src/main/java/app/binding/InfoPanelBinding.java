/*
 * Holds the views of an information panel: a main image, a title, a subtitle, seven text views and
 * two further images. It declares no variables, so it only gives typed access to the views its
 * subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InfoPanelBinding extends ViewDataBinding {
  public final AppCompatImageView mainImageView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView textOne;

  public final AppCompatTextView textTwo;

  public final AppCompatTextView textThree;

  public final AppCompatTextView textFour;

  public final AppCompatTextView textFive;

  public final AppCompatTextView textSix;

  public final AppCompatTextView textSeven;

  public final AppCompatImageView imageViewOne;

  public final AppCompatImageView imageViewTwo;

  /**
   * Each argument is stored as given. Nine of the parameters are AppCompatTextView and three are
   * AppCompatImageView, so a subclass that swaps two of the same type would compile but bind the
   * wrong view to each field.
   */
  protected InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mainImageView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour,
      AppCompatTextView textFive, AppCompatTextView textSix, AppCompatTextView textSeven,
      AppCompatImageView imageViewOne, AppCompatImageView imageViewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImageView = mainImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
  }

}
