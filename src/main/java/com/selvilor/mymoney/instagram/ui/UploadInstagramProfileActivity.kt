/*
 * An activity whose only work is to mark its window secure and then show the Instagram profile
 * upload layout.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.UploadInstagramProfileBinding

@AndroidEntryPoint
class UploadInstagramProfileActivity : Hilt_UploadInstagramProfileActivity() {
    private var _binding: UploadInstagramProfileBinding? = null
    val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Block screenshots and screen recording outside staging builds
        if ("live" != "staging") {
            // FLAG_SECURE keeps the window out of screenshots, screen recordings and non-secure
            // displays. It is set before setContentView.
            window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        _binding = UploadInstagramProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
