/*
 * Offers two navigation actions out of the onboarding screen, each carrying only campaignType in
 * its Bundle. The private constructor leaves the companion factories as the only entry point. They
 * return private data classes typed as NavDirections, so callers see only the action id and the
 * arguments.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class OnboardingFragmentDirections private constructor() {
  private data class ShowCampaignTypeOnboardingVideoFragment(
    val campaignType: String?
  ) : NavDirections {
    /**
     * Uses the same action id and bundle key as the action of the same name in
     * ShowCampaignTypeOnboardingVideoDirections.
     */
    override fun getActionId(): Int = R.id.showCampaignTypeOnboardingVideoFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("campaignType", this.campaignType)
        return result
      }
  }

  private data class ShowinstagramOnboardingFragment(
    val campaignType: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showinstagramOnboardingFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("campaignType", this.campaignType)
        return result
      }
  }

  companion object {
    fun actionShowCampaignTypeOnboardingVideoFragment(campaignType: String?): NavDirections =
        ShowCampaignTypeOnboardingVideoFragment(campaignType)

    fun actionShowinstagramOnboardingFragment(campaignType: String?): NavDirections =
        ShowinstagramOnboardingFragment(campaignType)
  }
}
