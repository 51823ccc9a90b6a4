package app.navigation;

import com.selvilor.mymoney.login.ui.PhoneDetailFragment;

/**
 * Hilt_PhoneDetailFragment casts its fragment component to this type to inject PhoneDetailFragment.
 */
public interface PhoneDetailFragmentInjector {
  void inject(PhoneDetailFragment fragment);
}
