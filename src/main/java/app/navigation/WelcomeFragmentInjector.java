package app.navigation;

import com.selvilor.mymoney.login.ui.WelcomeFragment;

/**
 * Hilt_WelcomeFragment casts its fragment component to this type to inject WelcomeFragment.
 */
public interface WelcomeFragmentInjector {
  void inject(WelcomeFragment fragment);
}
