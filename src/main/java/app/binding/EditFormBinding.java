/*
 * Holds the views of a form layout with five edit texts, their labels, an image, a relative
 * layout, a linear layout and a progress bar. It declares no variable and no setter, so it only
 * gives typed access to views its subclass passes in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
  public final TextView titleTextView;

  public final TextView subtitleTextView;

  public final TextView labelTextView;

  public final AppCompatEditText editTextOne;

  public final RelativeLayout relativeLayout;

  public final AppCompatImageView imageView;

  public final TextView textViewOne;

  public final TextView textViewTwo;

  public final AppCompatEditText editTextTwo;

  public final TextView textViewThree;

  public final AppCompatEditText editTextThree;

  public final LinearLayout linearLayout;

  public final ProgressBar progressBar;

  public final AppCompatEditText editTextFour;

  public final TextView textViewFour;

  public final AppCompatEditText editTextFive;

  public final TextView textViewFive;

  /**
   * Each argument is stored unchanged, and nothing is checked for null. The parameter order is the
   * contract with the subclass that calls this constructor, so reordering parameters here without
   * changing that call would put views in the wrong fields. Two fields of the same type, such as
   * two TextViews, would still compile if swapped by mistake.
   */
  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, TextView subtitleTextView, TextView labelTextView, AppCompatEditText editTextOne,
      RelativeLayout relativeLayout, AppCompatImageView imageView, TextView textViewOne,
      TextView textViewTwo, AppCompatEditText editTextTwo, TextView textViewThree,
      AppCompatEditText editTextThree, LinearLayout linearLayout, ProgressBar progressBar,
      AppCompatEditText editTextFour, TextView textViewFour, AppCompatEditText editTextFive,
      TextView textViewFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.labelTextView = labelTextView;
    this.editTextOne = editTextOne;
    this.relativeLayout = relativeLayout;
    this.imageView = imageView;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.editTextTwo = editTextTwo;
    this.textViewThree = textViewThree;
    this.editTextThree = editTextThree;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.editTextFour = editTextFour;
    this.textViewFour = textViewFour;
    this.editTextFive = editTextFive;
    this.textViewFive = textViewFive;
  }

}
