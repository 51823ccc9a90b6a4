/*
 * Reads the comments screen's postId navigation argument from a Bundle.
 */
package com.selvilor.mymoney.post

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentCommentsArgs(
    val postId: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentCommentsArgs {
            bundle.setClassLoader(FragmentCommentsArgs::class.java.classLoader)
            val __postId : String?
            if (bundle.containsKey("postId")) {
                __postId = bundle.getString("postId")
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __postId = ""
            }
            return FragmentCommentsArgs(__postId)
        }
    }
}
