/*
 * Holds three integer navigation arguments, each defaulting to 0; fromBundle rebuilds them from a
 * Bundle.
 */
package com.selvilor.mymoney.post

import android.os.Bundle

import androidx.navigation.NavArgs

data class FragmentRepliesArgs (
    val postId: Int = 0,
    val responseId: Int = 0,
    val parentId: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentRepliesArgs {
            // The class loader is set before any read, so the bundle can unparcel its contents.
            bundle.classLoader = FragmentRepliesArgs::class.java.classLoader
            // A missing key yields 0, the same as the constructor default, so an empty Bundle
            // gives FragmentRepliesArgs(0, 0, 0).
            val __postId = if (bundle.containsKey("postId")) {
                bundle.getInt("postId")
            } else {
                0
            }
            val __responseId = if (bundle.containsKey("responseId")) {
                bundle.getInt("responseId")
            } else {
                0
            }
            val __parentId = if (bundle.containsKey("parentId")) {
                bundle.getInt("parentId")
            } else {
                0
            }
            return FragmentRepliesArgs(__postId, __responseId, __parentId)
        }
    }
}
