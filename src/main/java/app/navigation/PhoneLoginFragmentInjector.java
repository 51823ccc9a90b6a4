package app.navigation;

import com.selvilor.mymoney.login.ui.PhoneLoginFragment;

/**
 * Hilt_PhoneLoginFragment casts its fragment component to this type to inject PhoneLoginFragment.
 */
public interface PhoneLoginFragmentInjector {
  void inject(PhoneLoginFragment fragment);
}
