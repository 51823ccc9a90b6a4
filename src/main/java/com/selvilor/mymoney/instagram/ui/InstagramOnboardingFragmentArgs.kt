/*
 * Recovers the campaignType argument from a navigation Bundle as a typed value, failing fast when
 * the key was never written.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstagramOnboardingFragmentArgs(val campaignType: String?) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): InstagramOnboardingFragmentArgs {
            bundle.classLoader = InstagramOnboardingFragmentArgs::class.java.classLoader
            val __campaignType : String?
            if (bundle.containsKey("campaignType")) {
                __campaignType = bundle.getString("campaignType")
            } else {
                throw IllegalArgumentException("Required argument \"campaignType\" is missing and does not have an android:defaultValue")
            }
            return InstagramOnboardingFragmentArgs(__campaignType)
        }
    }
}
