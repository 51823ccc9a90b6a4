/*
 * Offers one navigation action, to the campaign type onboarding video, whose Bundle holds the
 * campaign type under "campaignType". The action class is private, so callers use
 * showCampaignTypeOnboardingVideo.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import com.selvilor.mymoney.R
import androidx.navigation.NavDirections

class ShowCampaignTypeDirections {
  private data class ShowCampaignTypeOnboardingVideoFragment(
    val campaignType: String?
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.showCampaignTypeOnboardingVideoFragment

    override fun getArguments(): Bundle {
      val outBundle = Bundle()
      outBundle.putString("campaignType", campaignType)
      return outBundle
    }
  }

  companion object ActionFactory {
    /**
     * A null campaignType is allowed and stays in the bundle as a null value.
     */
    fun showCampaignTypeOnboardingVideo(campaignType: String?): NavDirections =
        ShowCampaignTypeOnboardingVideoFragment(campaignType)
  }
}
