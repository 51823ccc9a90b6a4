package app.profiledetail;

import com.selvilor.mymoney.profiledetail.NotificationSettingsFragment;

/**
 * Hilt_NotificationSettingsFragment casts its fragment component to this type to inject NotificationSettingsFragment.
 */
public interface NotificationSettingsFragmentInjector {
  void inject(NotificationSettingsFragment fragment);
}
