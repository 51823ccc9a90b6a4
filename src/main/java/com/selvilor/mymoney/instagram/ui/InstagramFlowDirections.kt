/*
 * Builds the navigation actions from the Instagram flow to the details confirmation, low-follower
 * and private-account screens. Each private data class pairs a fixed action id with a Bundle of
 * its constructor values. Callers reach these classes only through the companion's factory
 * methods. Because they are data classes, two actions with equal arguments compare equal.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import com.selvilor.mymoney.R
import androidx.navigation.NavDirections

class InstagramFlowDirections {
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
    override fun getActionId(): Int =
        R.id.launchConfirmIgDetailsFragment

    /**
     * Writes all nine values, nulls included, under the keys that
     * ConfirmInstagramDetailsFragmentArgs.fromBundle requires, so every key it checks is present.
     */
    override fun getArguments(): Bundle {
      val outBundle = Bundle()
      outBundle.putString("handle", handle)
      outBundle.putString("name", name)
      outBundle.putString("followers", followers)
      outBundle.putString("accounttype", accounttype)
      outBundle.putString("imageurl", imageurl)
      outBundle.putString("source", source)
      outBundle.putString("privacyStatus", privacyStatus)
      outBundle.putString("campaignType", campaignType)
      outBundle.putString("from", from)
      return outBundle
    }
  }

  private data class ShowLessFollowersFragment(
    val from: String?,
    val errorType: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showLessFollowersFragment

    override fun getArguments(): Bundle {
      val outBundle = Bundle()
      // errorType is a non-null Int and is put as an int, so a reader must use getInt; getString
      // on this key gives null.
      outBundle.putInt("errorType", errorType)
      outBundle.putString("from", from)
      return outBundle
    }
  }

  private data class ShowInstagramPrivateAccountFragment(
    val from: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showInstagramPrivateAccountFragment

    override fun getArguments(): Bundle {
      val outBundle = Bundle()
      outBundle.putString("from", from)
      return outBundle
    }
  }

  companion object ActionFactory {
    /**
     * Arguments pass through by position to the action class, so their order must match its
     * constructor.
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
    ): NavDirections = LaunchConfirmIgDetailsFragment(handle, name, followers, accounttype, imageurl, source, privacyStatus, campaignType, from)

    fun showInstagramPrivateAccount(from: String?): NavDirections =
        ShowInstagramPrivateAccountFragment(from)

    fun showLessFollowers(from: String?, errorType: Int): NavDirections =
        ShowLessFollowersFragment(from, errorType)
  }
}
