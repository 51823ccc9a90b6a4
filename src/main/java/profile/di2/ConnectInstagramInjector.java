/*
 * Single-method contract that receives one ConnectInstagramFragment instance for injection.
 */
package profile.di2;

import com.selvilor.mymoney.social_profile.ui.ConnectInstagramFragment;

public interface ConnectInstagramInjector
{
	void inject(ConnectInstagramFragment arg);
}
