/*
 * Supplies navigation actions for four destinations of the Instagram flow, each a private
 * NavDirections data class reached through a companion function. The confirm-details and
 * less-followers actions use the same action ids and Bundle keys as those in
 * InstagramConfirmDirections, so a destination reads identical arguments whichever class sent it.
 * Because they are data classes, two directions with equal fields compare equal.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class InstagramFlowDirections2 {

    companion object {

        fun launchConfirmIgDetails(
            handle: String?,
            name: String?,
            followers: String?,
            accounttype: String?,
            imageurl: String?,
            source: String?,
            privacyStatus: String?,
            campaignType: String?,
            from: String?
        ): NavDirections {
            return LaunchConfirmIgDetailsFragment(
                handle,
                name,
                followers,
                accounttype,
                imageurl,
                source,
                privacyStatus,
                campaignType,
                from
            )
        }

        /**
         * Passes only campaignType; the same key and action id also appear in
         * InstagramOcrQrDirections.
         */
        fun showCampaignTypeOnboardingVideo(campaignType: String?): NavDirections {
            return ShowCampaignTypeOnboardingVideoFragment(campaignType)
        }

        /**
         * Sends only the from value, with no error code, unlike showLessFollowers.
         */
        fun showInstagramPrivateAccount(from: String?): NavDirections {
            return ShowInstagramPrivateAccountFragment(from)
        }

        fun showLessFollowers(from: String?, errorType: Int): NavDirections {
            return ShowLessFollowersFragment(from, errorType)
        }
    }

    private data class LaunchConfirmIgDetailsFragment(
        val handle: String?,
        val name: String?,
        val followers: String?,
        val accounttype: String?,
        val imageurl: String?,
        val source: String?,
        val privacyStatus: String?,
        val campaignType: String?,
        val from: String?
    ) : NavDirections {

        override fun getActionId(): Int = R.id.launchConfirmIgDetailsFragment

        /**
         * Nine putString calls, one per constructor field and in constructor order. A key spelled
         * differently from the one the destination reads would leave that argument missing there.
         */
        override fun getArguments(): Bundle =
                Bundle().apply {
                    putString("handle", handle)
                    putString("name", name)
                    putString("followers", followers)
                    putString("accounttype", accounttype)
                    putString("imageurl", imageurl)
                    putString("source", source)
                    putString("privacyStatus", privacyStatus)
                    putString("campaignType", campaignType)
                    putString("from", from)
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

    private data class ShowInstagramPrivateAccountFragment(val from: String?) : NavDirections {

        override fun getActionId(): Int = R.id.showInstagramPrivateAccountFragment

        override fun getArguments(): Bundle =
                Bundle().apply {
                    putString("from", from)
                }
    }

    /**
     * Holds the Int errorType, which has no null case, beside the nullable from string.
     */
    private data class ShowLessFollowersFragment(val from: String?, val errorType: Int) :
        NavDirections {

        override fun getActionId(): Int = R.id.showLessFollowersFragment

        /**
         * errorType goes in with putInt, so the reader must use getInt; a getString on that key
         * returns null instead of the number.
         */
        override fun getArguments(): Bundle =
                Bundle().apply {
                    putInt("errorType", errorType)
                    putString("from", from)
                }
    }
}
