package app.profiledetail;

import com.selvilor.mymoney.profiledetail.SecuritySettingsFragment;

/**
 * Hilt_SecuritySettingsFragment casts its fragment component to this type to inject SecuritySettingsFragment.
 */
public interface SecuritySettingsFragmentInjector {
  void inject(SecuritySettingsFragment fragment);
}
