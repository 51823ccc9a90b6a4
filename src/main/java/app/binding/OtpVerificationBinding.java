package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.login.ui.OtpVerificationViewModel;

/**
 * A data binding class for the otp verification layout.
 *
 */
public abstract class OtpVerificationBinding extends ViewDataBinding {

  /**
   * An {@link OtpVerificationViewModel} instance.
   */
  protected OtpVerificationViewModel viewModel;

  /**
   * Seventeen views are set once in the constructor. The protected viewModel field stays null
   * until setViewModel is called.
   */
  public final AppCompatImageView backImageView;

  public final AppCompatTextView titleTextView;

  public final TextView subtitleTextView;

  public final AppCompatTextView resendTextView;

  public final LinearLayout inputLayout;

  public final AppCompatImageView logoImageView;

  /**
   * The four digit fields share a type, so subclass arguments must keep digits 1 to 4 in order, or
   * the fields are swapped with no compile error.
   */
  public final AppCompatEditText otpDigit1EditText;

  public final AppCompatEditText otpDigit2EditText;

  public final AppCompatEditText otpDigit3EditText;

  public final AppCompatEditText otpDigit4EditText;

  public final ProgressBar progressBar;

  public final TextView errorTextView;

  public final LinearLayout resendLayout;

  public final TextView timerTextView;

  public final AppCompatTextView verifyTextView;

  public final AppCompatCheckBox checkBox;

  public final LinearLayout bottomLayout;

  /**
   * A constructor that stores the views of the otp verification layout.
   *
   * @param bindingComponent It is a root DataBindingComponent.
   * @param root It is the root of a binding expression.
   * @param localFieldCount It is the number of local fields of the binding.
   */
  protected OtpVerificationBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView backImageView, AppCompatTextView titleTextView,
      TextView subtitleTextView, AppCompatTextView resendTextView, LinearLayout inputLayout,
      AppCompatImageView logoImageView, AppCompatEditText otpDigit1EditText,
      AppCompatEditText otpDigit2EditText, AppCompatEditText otpDigit3EditText,
      AppCompatEditText otpDigit4EditText,
      ProgressBar progressBar, TextView errorTextView, LinearLayout resendLayout,
      TextView timerTextView,
      AppCompatTextView verifyTextView, AppCompatCheckBox checkBox, LinearLayout bottomLayout) {
    // Views are stored once and never reassigned. The constructor does not touch viewModel.
    super(bindingComponent, root, localFieldCount);
    this.backImageView = backImageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.resendTextView = resendTextView;
    this.inputLayout = inputLayout;
    this.logoImageView = logoImageView;
    this.otpDigit1EditText = otpDigit1EditText;
    this.otpDigit2EditText = otpDigit2EditText;
    this.otpDigit3EditText = otpDigit3EditText;
    this.otpDigit4EditText = otpDigit4EditText;
    this.progressBar = progressBar;
    this.errorTextView = errorTextView;
    this.resendLayout = resendLayout;
    this.timerTextView = timerTextView;
    this.verifyTextView = verifyTextView;
    this.checkBox = checkBox;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Sets the {@link OtpVerificationViewModel} instance.
   *
   * @param viewModel An instance of {@link OtpVerificationViewModel}.
   */
  public abstract void setViewModel(OtpVerificationViewModel viewModel);
}
