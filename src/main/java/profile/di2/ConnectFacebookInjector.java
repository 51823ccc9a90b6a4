/*
 * Single-method contract that receives one ConnectFacebookFragment instance for injection.
 */
package profile.di2;

import com.selvilor.mymoney.social_profile.ui.ConnectFacebookFragment;

public interface ConnectFacebookInjector
{
	void inject(ConnectFacebookFragment arg);
}
