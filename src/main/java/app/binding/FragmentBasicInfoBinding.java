/*
 * Declares the view references of the basic-info form layout and the bindable view-model slot that
 * BasicInfoBindingImpl fills and reads. Every view field is final and assigned once in the
 * constructor from arguments the subclass pulls out of its mapped bindings array. Only toolbar may
 * be null, because the subclass passes null when the included toolbar view is absent. setViewModel
 * is abstract so the subclass can mark itself dirty and schedule a rebind when the model changes.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.basicinfo.ui.BasicInfoViewModal;

public abstract class FragmentBasicInfoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView basicInfoLabel;

  @NonNull
  public final AppCompatTextView basicInfoSubtitleTextView;

  @NonNull
  public final AppCompatTextView getHelpTextView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatEditText lastNameEdt;

  @NonNull
  public final AppCompatTextView firstNameLabel;

  @NonNull
  public final AppCompatEditText firstNameEdt;

  @NonNull
  public final AppCompatTextView lastNameLabel;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final AppCompatTextView genderLabel;

  @NonNull
  public final AppCompatEditText locationEdt;

  @NonNull
  public final AppCompatTextView promocodeLabel;

  @NonNull
  public final AppCompatTextView verifiedLabel;

  @NonNull
  public final AppCompatTextView locationLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatEditText promocodeEdt;

  @NonNull
  public final AppCompatTextView verifyNowTextView;

  @NonNull
  public final LinearLayout spinnerContainer;

  /**
   * The subclass wraps the included view with ToolbarBinding.bind only when it exists and passes
   * null otherwise, so callers check it before use.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  @NonNull
  public final LinearLayout verificationContainer;

  @NonNull
  public final AppCompatTextView verificationLinkSentLabel;

  @NonNull
  public final AppCompatTextView emailContainer;

  @NonNull
  public final AppCompatTextView verifiedStatusLabel;

  @NonNull
  public final AppCompatCheckBox whatsappCheckbox;

  @NonNull
  public final LinearLayout whatsappContainer;

  /**
   * Written by the subclass's setViewModel and read both at bind time and on each edit; null means
   * no model, and then the subclass skips every getter and setter call.
   */
  @Bindable
  protected BasicInfoViewModal mViewModel;

  /**
   * Each argument is stored in the same-named field in parameter order, so a subclass passing
   * views positionally must match this order exactly.
   */
  protected FragmentBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView basicInfoLabel, AppCompatTextView basicInfoSubtitleTextView,
      AppCompatTextView getHelpTextView, ConstraintLayout layout, AppCompatEditText lastNameEdt,
      AppCompatTextView firstNameLabel, AppCompatEditText firstNameEdt, AppCompatTextView lastNameLabel,
      AppCompatTextView emailLabel, Spinner genderSpinner, AppCompatTextView genderLabel,
      AppCompatEditText locationEdt, AppCompatTextView promocodeLabel, AppCompatTextView verifiedLabel,
      AppCompatTextView locationLabel, ProgressBar progressBar, AppCompatEditText promocodeEdt,
      AppCompatTextView verifyNowTextView, LinearLayout spinnerContainer, ToolbarBinding toolbar,
      LinearLayout verificationContainer, AppCompatTextView verificationLinkSentLabel,
      AppCompatTextView emailContainer, AppCompatTextView verifiedStatusLabel, AppCompatCheckBox whatsappCheckbox,
      LinearLayout whatsappContainer) {
    // _localFieldCount tells the base class how many observable fields to track;
    // BasicInfoBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.basicInfoLabel = basicInfoLabel;
    this.basicInfoSubtitleTextView = basicInfoSubtitleTextView;
    this.getHelpTextView = getHelpTextView;
    this.layout = layout;
    this.lastNameEdt = lastNameEdt;
    this.firstNameLabel = firstNameLabel;
    this.firstNameEdt = firstNameEdt;
    this.lastNameLabel = lastNameLabel;
    this.emailLabel = emailLabel;
    this.genderSpinner = genderSpinner;
    this.genderLabel = genderLabel;
    this.locationEdt = locationEdt;
    this.promocodeLabel = promocodeLabel;
    this.verifiedLabel = verifiedLabel;
    this.locationLabel = locationLabel;
    this.progressBar = progressBar;
    this.promocodeEdt = promocodeEdt;
    this.verifyNowTextView = verifyNowTextView;
    this.spinnerContainer = spinnerContainer;
    this.toolbar = toolbar;
    this.verificationContainer = verificationContainer;
    this.verificationLinkSentLabel = verificationLinkSentLabel;
    this.emailContainer = emailContainer;
    this.verifiedStatusLabel = verifiedStatusLabel;
    this.whatsappCheckbox = whatsappCheckbox;
    this.whatsappContainer = whatsappContainer;
  }

  /**
   * BasicInfoBindingImpl stores the model in mViewModel, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BasicInfoViewModal viewModel);
}
