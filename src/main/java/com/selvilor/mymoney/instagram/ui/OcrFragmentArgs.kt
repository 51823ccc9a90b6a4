package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import r0.g_2

data class OcrFragmentArgs(
    val campaignType: String?
) : g_2 {
  companion object ArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OcrFragmentArgs {
      bundle.setClassLoader(OcrFragmentArgs::class.java.getClassLoader())
      val __campaignType : String?
      if (bundle.containsKey("campaignType")) {
        __campaignType = bundle.getString("campaignType")
      } else {
        throw IllegalArgumentException("Required argument \"campaignType\" is missing and does not have an android:defaultValue")
      }
      return OcrFragmentArgs(__campaignType)
    }
  }
}
