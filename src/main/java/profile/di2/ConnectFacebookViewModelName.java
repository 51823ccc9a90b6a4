/*
 * Returns a constant, fully qualified class-name string read by ConnectFacebookViewModelKey.
 */
package profile.di2;

public final class ConnectFacebookViewModelName
{
	public static String getClassName()
	{
		return "com.selvilor.mymoney.social_profile.ui.ConnectFacebookFragmentViewModel";
	}
}
