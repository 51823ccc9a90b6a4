/*
 * Supplies three navigation actions that each carry only a campaignType string. The OCR and QR
 * launches differ solely by their action id, and the onboarding-video action matches the one in
 * InstagramFlowDirections2.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class InstagramOcrQrDirections {

    companion object {

        fun launchOcr(campaignType: String?): NavDirections {
            return LaunchOcr(campaignType)
        }

        /**
         * Takes the same single argument as launchOcr; only R.id.launchQR sets it apart.
         */
        fun launchQR(campaignType: String?): NavDirections {
            return LaunchQR(campaignType)
        }

        fun showCampaignTypeOnboardingVideo(campaignType: String?): NavDirections {
            return ShowCampaignTypeOnboardingVideoFragment(campaignType)
        }
    }

    /**
     * A null campaignType still writes the key, so an args reader that checks containsKey accepts
     * it and yields null.
     */
    private data class LaunchOcr(val campaignType: String?) : NavDirections {

        override fun getActionId(): Int = R.id.launchOcr

        override fun getArguments(): Bundle =
                Bundle().apply {
                    putString("campaignType", campaignType)
                }
    }

    private data class LaunchQR(val campaignType: String?) : NavDirections {

        override fun getActionId(): Int = R.id.launchQR

        override fun getArguments(): Bundle =
                Bundle().apply {
                    putString("campaignType", campaignType)
                }
    }

    private data class ShowCampaignTypeOnboardingVideoFragment(val campaignType: String?) :
        NavDirections {

        override fun getActionId(): Int = R.id.showCampaignTypeOnboardingVideoFragment

        override fun getArguments(): Bundle =
                Bundle().apply {
                    putString("campaignType", campaignType)
                }
    }
}
