/*
 * Plays one video, named in the arguments under videoUrl, in a VideoView with its own seek bar,
 * play/pause button, thumbnail overlay and elapsed and total time labels. onCreateView inflates
 * the binding, onViewCreated wires the player, seek bar and buttons, and onDestroyView stops
 * progress updates and drops the binding. A Runnable on the main-thread Handler copies the current
 * position into the seek bar and elapsed label every second while the video plays. Preparing and
 * play or thumbnail taps post it, while completion and onDestroyView remove it. The MediaPlayer
 * handed over on prepare is kept so the buttons can start and pause it.
 */
package com.selvilor.mymoney.campaign

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.MediaController
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil

import com.selvilor.mymoney.R

import app.binding.VideoPlayerBinding

import logging.Logger

import java.util.Locale

class VideoViewerFragment : Hilt_VideoViewerFragment() {
    private val tag = "VideoViewerFragment"
    private var binding: VideoPlayerBinding? = null
    private var mediaPlayer: MediaPlayer? = null
    var released = false
        private set
    var handler = Handler(Looper.getMainLooper())
        private set
    /**
     * Reposts itself after 1000 ms only while the video is playing, so a pause ends the loop until
     * a tap posts it again. Any exception, including one from a cleared binding, is logged and
     * ends the loop.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            try {
                if (!released) {
                    if (requireBinding().seekBar != null) {
                        // Seek bar max is the duration in ms, so the position in ms maps straight
                        // onto progress.
                        requireBinding().seekBar.progress = requireBinding().videoView.currentPosition
                        requireBinding().titleText.text = formatTime(requireBinding().videoView.currentPosition)
                    }
                    if (requireBinding().videoView.isPlaying) {
                        handler.postDelayed(this, 1000)
                    }
                }
            } catch (ex: Exception) {
                Logger.d(ex)
            }
        }
    }

    private fun initPlayer() {
        // On prepare, it keeps the MediaPlayer, sizes the seek bar to the duration, shows the
        // total time, starts playback and starts the progress ticks.
        binding!!.videoView.setOnPreparedListener { mediaPlayer ->
            this.mediaPlayer = mediaPlayer
            binding!!.seekBar.max = mediaPlayer.duration
            handler.postDelayed(
                progressUpdater,
                1000
            )
            binding!!.timeText.text = formatTime(mediaPlayer.duration)
            binding!!.videoView.start()

            try {
                // This hidden MediaController replaces the one set in onViewCreated, so the stock
                // controls stay out of view.
                val mediaController = MediaController(requireContext())
                mediaController.visibility = View.GONE
                binding!!.videoView.setMediaController(mediaController)
            } catch (ex: Exception) {
                // Hiding the default controls is best effort
            }
            // The spinner shows while buffering and hides once frames render or buffering ends.
            // Returning false leaves these info events unhandled.
            mediaPlayer.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    binding!!.progressBar.visibility = View.GONE
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    binding!!.progressBar.visibility = View.VISIBLE
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    binding!!.progressBar.visibility = View.GONE
                }
                false
            }
        }

        // videoUrl must be present in the arguments, or the !! throws.
        val videoUrl = arguments?.getString("videoUrl")!!

        val videoUri = parseVideoUri(videoUrl)

        binding!!.videoView.setVideoURI(videoUri)

        // On completion, it stops ticks, rewinds to 0 and resets the button, seek bar, elapsed
        // label and thumbnail to the ready-to-play state.
        binding!!.videoView.setOnCompletionListener { mediaPlayer ->
            handler.removeCallbacks(progressUpdater)
            binding!!.videoView.seekTo(0)
            binding!!.playButton.setImageResource(R.drawable.ic_play)
            binding!!.seekBar.progress = 0
            binding!!.titleText.text = formatTime(binding!!.videoView.currentPosition)
            binding!!.thumbnailImage.visibility = View.VISIBLE
        }
    }

    private fun pausePlayback() {
        binding!!.videoView.pause()
    }

    private fun setupSeekBar() {
        binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek. Progress set by progressUpdater arrives with fromUser
                // false and is ignored here, so ticks don't cause seeks.
                if (fromUser) {
                    binding!!.videoView.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    private fun bindControls() {
        binding!!.controlsLayout.setOnClickListener {
            Log.e(tag, "player not close")
        }

        // Toggles on isPlaying, with the thumbnail covering the video while paused. Ticks are
        // posted in both cases; after a pause the first tick finds isPlaying false and doesn't
        // repost.
        binding!!.playButton.setOnClickListener {
            if (binding!!.videoView.isPlaying) {
                binding!!.thumbnailImage.visibility = View.VISIBLE
                mediaPlayer?.pause()
                binding!!.playButton.setImageResource(R.drawable.ic_play)
            } else {
                binding!!.thumbnailImage.visibility = View.GONE
                mediaPlayer?.start()
                binding!!.playButton.setImageResource(R.drawable.ic_pause)
            }
            handler.postDelayed(
                progressUpdater,
                1000
            )
        }

        // Tapping the thumbnail always resumes, the same as the play branch of playButton.
        binding!!.thumbnailImage.setOnClickListener {
            binding!!.thumbnailImage.visibility = View.GONE
            mediaPlayer?.start()
            binding!!.playButton.setImageResource(R.drawable.ic_pause)
            handler.postDelayed(
                progressUpdater,
                1000
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_viewer, container, false)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback before nulling binding stops further ticks once the view is gone.
        handler.removeCallbacks(progressUpdater)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        requireBinding().videoView.pause()
    }

    override fun onStop() {
        super.onStop()
        pausePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mediaController = MediaController(requireContext())
        mediaController.setMediaPlayer(requireBinding().videoView)
        requireBinding().videoView.setMediaController(mediaController)

        initPlayer()
        setupSeekBar()
        bindControls()
    }

    private fun parseVideoUri(videoUrl: String?): Uri {
        return if (URLUtil.isValidUrl(videoUrl)) {
            Uri.parse(videoUrl)
        } else {
            // Anything that is not a URL names a raw video resource
            Uri.parse("android.resource://" + requireActivity().packageName + "/raw/" + videoUrl)
        }
    }

    private fun requireBinding(): VideoPlayerBinding {
        return binding!!
    }

    /**
     * Formats whole seconds as mm:ss, with minutes not rolling into hours. For example, 125400 ms
     * gives 125 s and shows 02:05, while 3723000 ms shows 62:03.
     */
    private fun formatTime(ms: Int): String {
        val totalSeconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }
}
