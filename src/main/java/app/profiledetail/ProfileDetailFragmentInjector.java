package app.profiledetail;

import com.selvilor.mymoney.profiledetail.ProfileDetailFragment;

/**
 * Hilt_ProfileDetailFragment casts its fragment component to this type to inject ProfileDetailFragment.
 */
public interface ProfileDetailFragmentInjector {
  void inject(ProfileDetailFragment fragment);
}
