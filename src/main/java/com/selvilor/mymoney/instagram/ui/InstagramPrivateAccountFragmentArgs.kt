/*
 * Turns a navigation argument Bundle into a typed holder for the nullable "from" value, and
 * rejects bundles that lack the key.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstagramPrivateAccountFragmentArgs(
    val from: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstagramPrivateAccountFragmentArgs {
            bundle.setClassLoader(InstagramPrivateAccountFragmentArgs::class.java.classLoader)
            // The key itself is required, but a stored null still passes this check and gives a
            // null from.
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val from = bundle.getString("from")
            return InstagramPrivateAccountFragmentArgs(from)
        }
    }
}
