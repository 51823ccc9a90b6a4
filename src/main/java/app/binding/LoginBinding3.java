package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.login.ui.LoginViewModel;

/**
 * Abstract holder for a login layout's views, plus a view model that a subclass sets.
 */
public abstract class LoginBinding3 extends ViewDataBinding {
  public final AppCompatSpinner spinner;

  public final AppCompatTextView titleTextView;

  public final ConstraintLayout contentLayout;

  public final AppCompatImageView imageViewOne;

  public final AppCompatTextView textViewOne;

  public final AppCompatTextView textViewTwo;

  public final AppCompatImageView imageViewTwo;

  public final AppCompatTextView textViewThree;

  public final AppCompatTextView textViewFour;

  public final LinearLayout containerLayout;

  public final AppCompatEditText editText;

  public final ProgressBar progressBar;

  public final AppCompatTextView textViewFive;

  public final AppCompatTextView textViewSix;

  /**
   * Null until a subclass stores a model through setViewModel.
   */
  protected LoginViewModel viewModel;

  /**
   * Several parameters share a type, such as the AppCompatTextViews and the two image views.
   * Passing them in swapped order compiles but binds the wrong views, so subclasses must follow
   * this order.
   */
  protected LoginBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner spinner, AppCompatTextView titleTextView, ConstraintLayout contentLayout,
      AppCompatImageView imageViewOne,
      AppCompatTextView textViewOne, AppCompatTextView textViewTwo, AppCompatImageView imageViewTwo,
      AppCompatTextView textViewThree, AppCompatTextView textViewFour, LinearLayout containerLayout,
      AppCompatEditText editText, ProgressBar progressBar, AppCompatTextView textViewFive,
      AppCompatTextView textViewSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.titleTextView = titleTextView;
    this.contentLayout = contentLayout;
    this.imageViewOne = imageViewOne;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.imageViewTwo = imageViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.containerLayout = containerLayout;
    this.editText = editText;
    this.progressBar = progressBar;
    this.textViewFive = textViewFive;
    this.textViewSix = textViewSix;
  }

  /**
   * Each subclass decides whether setting a model triggers a refresh.
   */
  public abstract void setViewModel(LoginViewModel viewModel);
}
