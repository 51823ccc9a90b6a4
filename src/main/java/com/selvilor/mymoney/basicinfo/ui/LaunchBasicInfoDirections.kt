/*
 * Builds the navigation action to the basic-info screen. It packs campaignType and from into a
 * Bundle under the keys that BasicInfoFragmentArgs.fromBundle reads back.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class LaunchBasicInfoDirections private constructor() {
  private data class LaunchBasicInfo(
    val campaignType: String?,
    val from: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.launchBasicInfo

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Null values are still stored under their keys, so the key exists and the receiver's
        // required-argument check passes.
        result.putString("campaignType", this.campaignType)
        result.putString("from", this.from)
        return result
      }
  }

  companion object {
    fun actionLaunchBasicInfo(campaignType: String?, from: String?): NavDirections =
        LaunchBasicInfo(campaignType, from)
  }
}
