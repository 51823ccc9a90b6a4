package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import com.selvilor.mymoney.R
import r0.t_2

class CampaignTypeNavDirections {
  private data class ShowCampaignTypeOnboardingVideoFragment(
    val campaignType: String?
  ) : t_2 {
    override fun b(): Int =
        R.id.showCampaignTypeOnboardingVideoFragment

    override fun a(): Bundle {
      val outBundle = Bundle()
      outBundle.putString("campaignType", campaignType)
      return outBundle
    }
  }

  companion object ActionFactory {
    fun showCampaignTypeOnboardingVideo(campaignType: String?): t_2 =
        ShowCampaignTypeOnboardingVideoFragment(campaignType)
  }
}
