package app.navigation;

import com.selvilor.mymoney.login.ui.OtpVerificationFragment;

/**
 * Hilt_OtpVerificationFragment casts its fragment component to this type to inject OtpVerificationFragment.
 */
public interface OtpVerificationFragmentInjector {
  void inject(OtpVerificationFragment fragment);
}
