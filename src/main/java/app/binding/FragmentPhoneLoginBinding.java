/*
 * Holds the views of the phone login fragment, including a country code spinner, a phone number
 * input, login and secondary action buttons, a progress bar and terms text, together with a
 * LoginViewModel slot. Subclasses pass the views to the constructor and store the model through
 * setViewModel(); getViewModel() reads it back.
 */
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

public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
  public final AppCompatSpinner countryCodeSpinner;

  public final AppCompatTextView titleTextView;

  public final ConstraintLayout facebookLoginButton;

  public final AppCompatImageView imageViewOne;

  public final AppCompatTextView secondaryActionButton;

  public final AppCompatTextView testModeTriggerView;

  public final AppCompatImageView testModeCounterView;

  public final AppCompatTextView loginButton;

  public final AppCompatTextView textViewFour;

  public final LinearLayout containerLayout;

  public final AppCompatEditText phoneNumberInput;

  public final ProgressBar progressBar;

  public final AppCompatTextView termsTextView;

  public final AppCompatTextView textViewSix;

  /**
   * Written only by subclasses through setViewModel(). It is null until then.
   */
  protected LoginViewModel mViewModel;

  /**
   * Views are stored in the order given, and nothing is checked for null. Several parameters share
   * the AppCompatTextView type, so a subclass passing them in the wrong order would compile but
   * fill the wrong fields.
   */
  protected FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner countryCodeSpinner, AppCompatTextView titleTextView, ConstraintLayout facebookLoginButton,
      AppCompatImageView imageViewOne,
      AppCompatTextView secondaryActionButton, AppCompatTextView testModeTriggerView, AppCompatImageView testModeCounterView,
      AppCompatTextView loginButton, AppCompatTextView textViewFour, LinearLayout containerLayout,
      AppCompatEditText phoneNumberInput, ProgressBar progressBar, AppCompatTextView termsTextView,
      AppCompatTextView textViewSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeSpinner = countryCodeSpinner;
    this.titleTextView = titleTextView;
    this.facebookLoginButton = facebookLoginButton;
    this.imageViewOne = imageViewOne;
    this.secondaryActionButton = secondaryActionButton;
    this.testModeTriggerView = testModeTriggerView;
    this.testModeCounterView = testModeCounterView;
    this.loginButton = loginButton;
    this.textViewFour = textViewFour;
    this.containerLayout = containerLayout;
    this.phoneNumberInput = phoneNumberInput;
    this.progressBar = progressBar;
    this.termsTextView = termsTextView;
    this.textViewSix = textViewSix;
  }

  /**
   * Subclasses decide how the model is stored and whether views are refreshed when it changes.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    // Returns the stored field without a check, so it is null before setViewModel() is called.
    return mViewModel;
  }
}
