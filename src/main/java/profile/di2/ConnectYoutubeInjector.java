/*
 * Single-method contract that receives one ConnectYoutubeFragment instance for injection.
 */
package profile.di2;

import com.selvilor.mymoney.social_profile.ui.ConnectYoutubeFragment;

public interface ConnectYoutubeInjector
{
	public void inject(ConnectYoutubeFragment fragment);
}
