/*
 * Writes the given SharedPreferences straight into the fragment's preferences field, so that field
 * cannot be private.
 */
package com.selvilor.mymoney.basicinfo.ui;

import android.content.SharedPreferences;

public final class CampaignTypeOnboardingVideoFragmentFieldInjector {
	public static void injectPreferences(
			CampaignTypeOnboardingVideoFragment fragment,
			SharedPreferences preferences) {
		fragment.preferences = preferences;
	}
}
