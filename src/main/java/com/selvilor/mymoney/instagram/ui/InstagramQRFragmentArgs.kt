package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import r0.g_2

data class InstagramQRFragmentArgs(
    val campaignType: String?
) : g_2 {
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
