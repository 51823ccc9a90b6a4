/*
 * Single-method contract that receives one FamilyFragment instance for injection.
 */
package profile.di2;

import com.selvilor.mymoney.social_profile.ui.FamilyFragment;

public interface FamilyInjector
{
	void inject(FamilyFragment arg);
}
