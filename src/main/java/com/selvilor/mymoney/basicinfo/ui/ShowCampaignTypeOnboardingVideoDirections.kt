/*
 * Provides one navigation action, to the campaign-type onboarding video, whose Bundle holds
 * campaignType (possibly null) under that same key.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class ShowCampaignTypeOnboardingVideoDirections private constructor() {
  /**
   * As a data class, two of these actions with equal campaignType compare equal.
   */
  private data class ShowCampaignTypeOnboardingVideoFragment(
    val campaignType: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showCampaignTypeOnboardingVideoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("campaignType", this.campaignType)
        return result
      }
  }

  companion object {
    fun actionShowCampaignTypeOnboardingVideoFragment(campaignType: String?): NavDirections =
        ShowCampaignTypeOnboardingVideoFragment(campaignType)
  }
}
