/*
 * Builds the navigation actions that lead from this Instagram step to three destinations. Each
 * action is a NavDirections value that pairs an R.id action with its argument Bundle. Callers go
 * through the companion functions only, because the classes behind them are private. Each Bundle
 * is built anew whenever getArguments is called, under fixed string keys that the receiving screen
 * must read with the same names and types.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class InstagramConfirmDirections {

    companion object {

        /**
         * Every argument is a nullable String. putString still stores the key when the value is
         * null, so the receiving side sees the key as present.
         */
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
         * Carries no arguments, so the stock ActionOnlyNavDirections is used and its Bundle holds
         * nothing.
         */
        fun launchUploadInstagramProfile(): NavDirections {
            return ActionOnlyNavDirections(R.id.launchUploadInstagramProfileFragment)
        }

        /**
         * errorType is the only Int argument here, and it is written with putInt rather than
         * putString.
         */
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

    private data class ShowLessFollowersFragment(val from: String?, val errorType: Int) :
        NavDirections {

        override fun getActionId(): Int = R.id.showLessFollowersFragment

        override fun getArguments(): Bundle =
                Bundle().apply {
                    putInt("errorType", errorType)
                    putString("from", from)
                }
    }
}
