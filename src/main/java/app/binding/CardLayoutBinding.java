/*
 * Holds typed references to a card layout's thirteen views as public final fields. The protected
 * constructor sets them once, from a subclass that has already located them. The class does no
 * lookup or inflation of its own. The base ViewDataBinding receives the binding component, the
 * root view and the count of observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public  abstract  class CardLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Typed as plain View, so it can be any view class in the layout.
   */
  public final View dividerTop;

  public final View dividerBottom;

  public final TextView valueText;

  public final TextView labelText;

  public final ConstraintLayout contentLayout;

  public final CardView cardView;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final TextView captionText;

  public final TextView footerText;

  /**
   * Arguments are stored in the order given. Several share a type, such as the TextView and
   * AppCompatImageView pairs, so a subclass that swaps two of them still compiles but wires the
   * wrong view to each field.
   */
  protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, View dividerTop
    , View dividerBottom, TextView valueText, TextView labelText
    , ConstraintLayout contentLayout, CardView cardView, AppCompatImageView leftIcon
    , AppCompatImageView rightIcon, TextView captionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.valueText = valueText;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.captionText = captionText;
    this.footerText = footerText;
  }

}
