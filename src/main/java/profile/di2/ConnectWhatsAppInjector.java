/*
 * Single-method contract that receives one ConnectWhatsAppFragment instance for injection.
 */
package profile.di2;

import com.selvilor.mymoney.social_profile.ui.ConnectWhatsAppFragment;

public interface ConnectWhatsAppInjector
{
	void inject(ConnectWhatsAppFragment fragment);
}
