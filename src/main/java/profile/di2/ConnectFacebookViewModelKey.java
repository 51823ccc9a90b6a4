/*
 * Both get and the static getKey return the same string, so reading it statically or through the
 * Provider gives identical results.
 */
package profile.di2;

import di.support.Preconditions;

import javax.inject.Provider;

// Supplies the view model's class name, null-checked.
public final class ConnectFacebookViewModelKey implements Provider
{
	public static String getKey()
	{
		return Preconditions.checkNotNullReturn(ConnectFacebookViewModelName.getClassName());
	}

	@Override
	public Object get() {
		return getKey();
	}
}
