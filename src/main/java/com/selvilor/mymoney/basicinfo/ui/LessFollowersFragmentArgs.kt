/*
 * Reads the less-followers screen's arguments from a Bundle, where errorType is optional and from
 * is required.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class LessFollowersFragmentArgs(
    val from: String?,
    val errorType: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessFollowersFragmentArgs {
            bundle.classLoader = LessFollowersFragmentArgs::class.java.classLoader
            val tmpErrorType : Int
            if (bundle.containsKey("errorType")) {
                tmpErrorType = bundle.getInt("errorType")
            } else {
                // An absent errorType falls back to -1, so a bundle holding only from yields
                // errorType -1.
                tmpErrorType =-1
            }
            // A missing from key fails here, while a from key mapped to null is accepted and gives
            // a null from.
            if (!bundle.containsKey("from")) {
                throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
            }
            val tmpFrom = bundle.getString("from")
            return LessFollowersFragmentArgs(tmpFrom, tmpErrorType)
        }
    }
}
