/*
 * Single-method contract that receives one BirthdayFragment instance for injection.
 */
package profile.di2;

import com.selvilor.mymoney.social_profile.ui.BirthdayFragment;

public interface BirthdayInjector
{
	void inject(BirthdayFragment arg);
}
