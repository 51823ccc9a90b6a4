/*
 * Creates a bare VideoView in code. When a non-blank selectedUrl is passed, it attaches a
 * MediaController anchored to that view, sets the parsed URI as the source and starts playback
 * once the player reports it is prepared.
 */
package com.selvilor.mymoney.campaign

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Plays "selectedUrl", one of the "urls" media list, with the platform's media controls.
 */
class VideoListBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val videoView = VideoView(requireContext())
        val selectedUrl = arguments?.getString("selectedUrl")
        // A missing or blank selectedUrl returns a VideoView with no source and no controls.
        if (!selectedUrl.isNullOrBlank()) {
            val controller = MediaController(requireContext())
            controller.setAnchorView(videoView)
            videoView.setMediaController(controller)
            videoView.setVideoURI(Uri.parse(selectedUrl))
            videoView.setOnPreparedListener { videoView.start() }
        }
        return videoView
    }
}
