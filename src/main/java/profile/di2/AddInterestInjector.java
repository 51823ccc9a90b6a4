/*
 * Single-method contract that receives one AddInterestFragment instance for injection.
 */
package profile.di2;

import com.selvilor.mymoney.social_profile.ui.AddInterestFragment;

public interface AddInterestInjector
{
	void inject(AddInterestFragment arg);
}
