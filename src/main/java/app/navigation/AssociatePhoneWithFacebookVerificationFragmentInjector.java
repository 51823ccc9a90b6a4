package app.navigation;

import com.selvilor.mymoney.login.ui.AssociatePhoneWithFacebookVerificationFragment;

/**
 * Hilt_AssociatePhoneWithFacebookVerificationFragment casts its fragment component to this type to
 * inject AssociatePhoneWithFacebookVerificationFragment.
 */
public interface AssociatePhoneWithFacebookVerificationFragmentInjector {
  void inject(AssociatePhoneWithFacebookVerificationFragment fragment);
}
