/*
 * Reads the QR screen's single campaignType argument from a Bundle and throws
 * IllegalArgumentException when the key is absent.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class InstagramQRFragmentArgs(
    val campaignType: String?
) : NavArgs {
  companion object ArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InstagramQRFragmentArgs {
      bundle.setClassLoader(InstagramQRFragmentArgs::class.java.getClassLoader())
      val __campaignType : String?
      if (bundle.containsKey("campaignType")) {
        __campaignType = bundle.getString("campaignType")
      } else {
        throw IllegalArgumentException("Required argument \"campaignType\" is missing and does not have an android:defaultValue")
      }
      return InstagramQRFragmentArgs(__campaignType)
    }
  }
}
