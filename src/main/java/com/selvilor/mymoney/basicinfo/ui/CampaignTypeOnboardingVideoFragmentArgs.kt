/*
 * Holds the one navigation argument of the campaign-type onboarding video screen and rebuilds it
 * from a Bundle; the "campaignType" key must be present, though its value may be null.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CampaignTypeOnboardingVideoFragmentArgs(
    val campaignType: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignTypeOnboardingVideoFragmentArgs {
            // The class loader is set before any key is read so that unparceling uses this class's
            // loader; a missing key throws instead of falling back to a default.
            bundle.classLoader = CampaignTypeOnboardingVideoFragmentArgs::class.java.classLoader
            val `__campaignType` : String?
            if (bundle.containsKey("campaignType")) {
                `__campaignType` = bundle.getString("campaignType")
            } else {
                throw IllegalArgumentException("Required argument \"campaignType\" is missing and does not have an android:defaultValue")
            }
            return CampaignTypeOnboardingVideoFragmentArgs(
                `__campaignType`
            )
        }
    }
}
