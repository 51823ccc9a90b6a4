/*
 * Rebuilds the nine string arguments of the Instagram details confirmation screen from a Bundle.
 * fromBundle reads each key in turn and throws on the first one that is absent. A key that is
 * present but holds null gives a null field, which is why every property is nullable. The keys
 * match those written by launchConfirmIgDetails in InstagramFlowDirections and
 * InstagramNavDirections, so a bundle from either action parses here.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmInstagramDetailsFragmentArgs(
    val handle: String?,
    val name: String?,
    val followers: String?,
    val accounttype: String?,
    val imageurl: String?,
    val source: String?,
    val privacyStatus: String?,
    val campaignType: String?,
    val from: String?
) : NavArgs {
  companion object ArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConfirmInstagramDetailsFragmentArgs {
      // The class loader is set on the bundle before any value is read, so its contents are read
      // with this class's loader.
      bundle.setClassLoader(ConfirmInstagramDetailsFragmentArgs::class.java.getClassLoader())
      val __handle : String?
      if (bundle.containsKey("handle")) {
        __handle = bundle.getString("handle")
      } else {
        throw IllegalArgumentException("Required argument \"handle\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __followers : String?
      if (bundle.containsKey("followers")) {
        __followers = bundle.getString("followers")
      } else {
        throw IllegalArgumentException("Required argument \"followers\" is missing and does not have an android:defaultValue")
      }
      val __accounttype : String?
      if (bundle.containsKey("accounttype")) {
        __accounttype = bundle.getString("accounttype")
      } else {
        throw IllegalArgumentException("Required argument \"accounttype\" is missing and does not have an android:defaultValue")
      }
      val __imageurl : String?
      if (bundle.containsKey("imageurl")) {
        __imageurl = bundle.getString("imageurl")
      } else {
        throw IllegalArgumentException("Required argument \"imageurl\" is missing and does not have an android:defaultValue")
      }
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      val __privacyStatus : String?
      if (bundle.containsKey("privacyStatus")) {
        __privacyStatus = bundle.getString("privacyStatus")
      } else {
        throw IllegalArgumentException("Required argument \"privacyStatus\" is missing and does not have an android:defaultValue")
      }
      val __campaignType : String?
      if (bundle.containsKey("campaignType")) {
        __campaignType = bundle.getString("campaignType")
      } else {
        throw IllegalArgumentException("Required argument \"campaignType\" is missing and does not have an android:defaultValue")
      }
      val __from : String?
      if (bundle.containsKey("from")) {
        __from = bundle.getString("from")
      } else {
        throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
      }
      // Values are passed by position. All of them are String?, so swapping two here would compile
      // and silently swap the fields.
      return ConfirmInstagramDetailsFragmentArgs(__handle, __name, __followers, __accounttype,
          __imageurl, __source, __privacyStatus, __campaignType, __from)
    }
  }
}
