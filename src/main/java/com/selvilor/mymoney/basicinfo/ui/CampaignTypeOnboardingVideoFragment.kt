/*
 * Plays an onboarding video for the campaign type passed as a navigation argument, with custom
 * play buttons, a seek bar and a start action that unlocks after a countdown. Setup waits for the
 * user preferences LiveData: its JSON config is parsed first, then texts, video source, seek bar
 * and click listeners are wired in that order, because the video URI comes from the parsed config.
 * While the video plays, a main-thread runnable updates the seek bar and elapsed time once a
 * second. Tapping the start view logs the watched seconds and replaces the task with either the
 * campaign detail screen or the home screen.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.MediaController
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.CampaignDetailActivity
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.network.config.ConfigModel
import com.selvilor.mymoney.splash.SplashViewModel
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel

import app.binding.VideoPostBinding

import logging.Logger

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CampaignTypeOnboardingVideoFragment : Hilt_CampaignTypeOnboardingVideoFragment() {

    @Inject
    lateinit var preferences: SharedPreferences

    private var _binding: VideoPostBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    val binding get() = _binding!!

    private val splashViewModel: SplashViewModel by viewModels()

    val args: CampaignTypeOnboardingVideoFragmentArgs by navArgs()

    var prepared: Boolean = false
    private var mediaPlayer: MediaPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    private var config: ConfigModel? = null
    val handler = Handler(Looper.getMainLooper())
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    /**
     * Reschedules itself every second only while the video is playing, so pausing or completion
     * ends the loop until a play control posts it again; any exception, such as binding access
     * after the view is gone, is logged instead of crashing.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            try {
                if (!prepared) {
                    binding.seekBar?.let {
                        // Seek bar max is the duration in milliseconds, so progress is set in the
                        // same unit; this programmatic change arrives in the seek listener with
                        // fromUser false and does not seek.
                        binding.seekBar.progress = binding.videoPlayer.currentPosition
                        binding.currentPlayTime.text =
                            formatTime(binding.videoPlayer.currentPosition.toLong())
                    }
                    if (binding.videoPlayer.isPlaying) {
                        handler.postDelayed(this, 1000)
                    }
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_campaign_type_onboarding_video_fragment, container, false
        )
        val root: View = binding.root

        /*READ CONFIGURATION*/
        userProfileViewModel.getUserPreferencesLiveData()
                .observe(viewLifecycleOwner) { t ->
                    config = Gson().fromJson(
                            t.configData,
                            ConfigModel::class.java
                    )
                    // The match ignores case, so "Review" also takes this branch; every other
                    // value shows the Instagram texts and video, and secondaryText is only filled
                    // in that branch.
                    if (args.campaignType.equals("review", true)) {
                        (activity as BaseActivity).analyticsManager
                                .trackEvent("SL_review_video")
                        binding.titleTextView.text =
                                resources.getString(R.string.watch_how_review_campaigns_works)
                        binding.primaryText.text = (activity as BaseActivity).parseHtml(
                                config?.onboardingCampaignVideos?.reviewCampaignText1
                        )
                    } else {
                        (activity as BaseActivity).analyticsManager.trackEvent("SL_IG_video")
                        binding.titleTextView.text =
                                resources.getString(R.string.watch_how_instagram_campaigns_work)
                        binding.primaryText.text = (activity as BaseActivity).parseHtml(
                                config?.onboardingCampaignVideos?.instagramCampaignText1
                        )
                        binding.secondaryText.text =
                                config?.onboardingCampaignVideos?.instagramCampaignText2
                    }
                    // Must run after config is assigned, since setupVideo reads the video name
                    // from it.
                    setupMediaController()
                    bindClickListeners()
                    userProfileViewModel.getUserPreferencesLiveData().removeObservers(this)
                }

        // Runs on every view creation, before the preferences have been read.
        splashViewModel.setOnboardingInstaAddedFlag(true)
        return root
    }

    private fun bindClickListeners() {
        binding.getStartedTextView.setOnClickListener { view: View? ->
            val videoTime = binding.videoPlayer.currentPosition / 1000
            trackEvent(
                    videoTime,
                    if (args.campaignType.equals("instagram", true)) "CTA_IG_video_GS" else "CTA_review_video_GS"
            )
            // Only "instagram" (any case) opens the campaign detail screen; any other type,
            // including an unknown one, tracks the review event and goes home.
            if (args.campaignType.equals("instagram", true)) {
                val intent = Intent(activity, CampaignDetailActivity::class.java)
                intent.putExtra("campaignId", 3170)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.apply {
                    activity?.let {
                        it.startActivity(this)
                    }
                }
                activity?.finish()
            } else {
                activity?.let {
                    // Passes along the branchData extra the hosting activity was started with,
                    // which may be null.
                    val bundle = it.intent
                    val branchModel =
                        bundle?.getParcelableExtra<BranchModel>("branchData")
                    val intent = Intent(it, HomeActivity::class.java)
                    intent.putExtra("branchData", branchModel)
                    // NEW_TASK with CLEAR_TASK drops the onboarding activities from the stack, so
                    // back does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    it.finish()
                }
            }
        }

        binding.playImageView.setOnClickListener { view: View ->
            if (binding.videoPlayer.isPlaying) {
                binding.playButton.visibility = View.VISIBLE
                mediaPlayer?.pause()
                binding.playImageView.setImageResource(R.drawable.ic_play)
            } else {
                binding.playButton.visibility = View.GONE
                mediaPlayer?.start()
                binding.playImageView.setImageResource(R.drawable.ic_pause)
            }
            // Posted on pause as well; the runnable stops rescheduling itself once it sees the
            // player is not playing.
            handler.postDelayed(progressRunnable, 1000)
        }

        binding.playButton.setOnClickListener { view: View? ->
            binding.playButton.visibility = View.GONE
            mediaPlayer?.start()
            binding.playImageView.setImageResource(R.drawable.ic_pause)
            handler.postDelayed(progressRunnable, 1000)
        }
    }

    private fun setupVideo() {
        // Runs each time the video view prepares, which also happens when it is shown again after
        // onStop, so the player reference, max, duration label and auto-start are refreshed every
        // time.
        binding.videoPlayer.setOnPreparedListener { mp: MediaPlayer ->
            mediaPlayer = mp
            binding.seekBar.max = mp.duration
            handler.postDelayed(progressRunnable, 1000)
            binding.totalDuration.text =
                    formatTime(mp.duration.toLong())
            binding.playButton.visibility = View.GONE
            binding.playImageView.setImageResource(R.drawable.ic_pause)
            binding.videoPlayer.start()
            binding.getStartedTextView.visibility = View.VISIBLE

            // Cancelling first keeps a second prepare from leaving two timers writing to the same
            // view.
            countDownTimer?.cancel()
            // With 3000 ms and 1000 ms ticks, the label counts down in whole seconds by integer
            // division (2500 ms left shows 2), and the view stays disabled until onFinish.
            countDownTimer = object : CountDownTimer(
                    3000,
                    1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.getStartedTextView.isEnabled = false
                    binding.getStartedTextView.text =
                            "Skip video in : " + millisUntilFinished / 1000
                }

                override fun onFinish() {
                    binding.getStartedTextView.isEnabled = true
                    binding.getStartedTextView.text =
                            resources.getString(R.string.all_take_me_to_the_campaign)
                }
            }.start()
        }

        val videoUri = if (args.campaignType.equals("review", true)) {
            config?.onboardingCampaignVideos?.reviewVideo?.let { parseVideoUri(it) }
        } else {
            config?.onboardingCampaignVideos?.instagramVideo?.let { parseVideoUri(it) }
        }

        // If the config or its video entry is missing, videoUri is null and nothing is loaded.
        binding.videoPlayer.setVideoURI(videoUri)

        // Rewinds to the start and shows the play controls, so the next tap replays from zero.
        binding.videoPlayer.setOnCompletionListener {
            binding.playImageView.setImageResource(R.drawable.ic_play)
            binding.seekBar.progress = 0
            binding.playButton.visibility = View.VISIBLE
            binding.videoPlayer.seekTo(0)
        }
    }

    private fun trackEvent(videoTime: Int, eventType: String) {
        val metaData: HashMap<String, Any> = HashMap()
        metaData["videoTime"] = videoTime
        (activity as BaseActivity).analyticsManager.trackEventWithParams(eventType, metaData)
    }

    private fun pauseVideo() {
        binding.videoPlayer.pause()
    }

    private fun setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek; the runnable's own progress updates are ignored here.
                if (fromUser) {
                    binding.videoPlayer.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setupMediaController() {
        val mediaController = MediaController(requireContext())
        mediaController.setMediaPlayer(binding.videoPlayer)
        // No built-in controller is attached; the MediaController created above is not used, and
        // playback is driven only by the custom buttons and seek bar.
        binding.videoPlayer.setMediaController(null)
        setupVideo()
        setupSeekBar()
    }

    /**
     * The argument is treated as milliseconds: 125000 gives 2 minutes and 125 - 120 = 5 seconds,
     * formatted as "02 : 05 ".
     */
    private fun formatTime(timeInSeconds: Long): String {
        return String.format(
                "%02d : %02d ",
                TimeUnit.MILLISECONDS.toMinutes(timeInSeconds),
                TimeUnit.MILLISECONDS.toSeconds(timeInSeconds) -
                        TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(timeInSeconds)
                        )
        )
    }

    private fun parseVideoUri(media: String): Uri {
        return if (URLUtil.isValidUrl(media)) {
            Uri.parse(media)
        } else {
            Uri.parse("android.resource://${activity?.packageName}/raw/$media")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The runnable and timer both read binding, so they are stopped before _binding is cleared
        // below.
        handler.removeCallbacks(progressRunnable)
        countDownTimer?.cancel()
        countDownTimer = null
        binding.videoPlayer.pause()
        mediaPlayer = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // The video does not continue on its own when the screen returns; the user resumes it with
        // the play controls or it starts again once the view re-prepares.
        binding.videoPlayer.pause()
    }

    override fun onStop() {
        super.onStop()
        pauseVideo()
        // The video view releases its player once hidden; onPrepared sets the new one when shown again.
        mediaPlayer = null
    }
}
