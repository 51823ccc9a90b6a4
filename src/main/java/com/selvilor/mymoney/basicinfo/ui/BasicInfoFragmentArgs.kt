/*
 * Rebuilds the basic-info screen's two navigation arguments from a Bundle. It reads the same keys
 * that LaunchBasicInfoDirections packs.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class BasicInfoFragmentArgs(
  val campaignType: String?,
  val from: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BasicInfoFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = BasicInfoFragmentArgs::class.java.classLoader
      val tmpCampaignType : String?
      if (bundle.containsKey("campaignType")) {
        tmpCampaignType = bundle.getString("campaignType")
      } else {
        throw IllegalArgumentException("Required argument \"campaignType\" is missing and does not have an android:defaultValue")
      }
      val tmpFrom : String?
      if (bundle.containsKey("from")) {
        tmpFrom = bundle.getString("from")
      } else {
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      }
      return BasicInfoFragmentArgs(tmpCampaignType, tmpFrom)
    }
  }
}
