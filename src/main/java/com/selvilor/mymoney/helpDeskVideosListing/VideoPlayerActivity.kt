/*
 * Plays a video taken from the launching intent's "url" extra and, depending on the "videoId"
 * extra, shows or hides a call-to-action row under the player. onCreate inflates the binding,
 * restores the saved playback position, attaches the media controller and click listeners, then
 * calls handleVideoId. That starts a campaign or Instagram-status load, and the observed LiveData
 * result sets the row's visibility and subtitle text. onStart sets the video source each time the
 * screen becomes visible, and onStop records the position and stops playback. Tapping the subtitle
 * opens the campaign detail or profile detail screen, chosen by the same video id.
 */
package com.selvilor.mymoney.helpDeskVideosListing

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.MediaController
import android.widget.Toast
import androidx.activity.viewModels
import app.binding.VideoPlayerActivityBinding
import app.data.Resource
import event.Event
import com.selvilor.mymoney.R
import com.selvilor.mymoney.campaign.CampaignDetailActivity
import com.selvilor.mymoney.campaign.CampaignParticipationStatus
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusViewModel
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPlayerActivity : View.OnClickListener,
    Hilt_VideoPlayerActivity() {
    /**
     * Set in onCreate and cleared in onDestroy; reading binding outside that window throws a
     * NullPointerException.
     */
    private var _binding: VideoPlayerActivityBinding? = null
    val binding: VideoPlayerActivityBinding
        get() = _binding!!
    /**
     * Start offset in milliseconds, read only from saved state in onCreate; zero means no restored
     * position.
     */
    private var seekPosition: Int = 0
    /**
     * Position captured in onStop, before playback is stopped, so onSaveInstanceState can save it
     * on newer API levels.
     */
    private var stoppedPosition: Int = 0
    /**
     * Set once a matching video id has started a load, and checked before any further load.
     */
    private var actionHandled = false
    private val PLAY_TIME_KEY = "play_time"

    private fun stopVideo() {
        binding.videoView.stopPlayback()
    }

    /**
     * Acts only on the four hard-coded ids: three start a campaign load, with two of them passing
     * the same campaign number, and one starts the Instagram-status load. A missing extra or any
     * other id changes nothing.
     */
    private fun handleVideoId() {
        if (intent.getStringExtra("videoId") != null) {
            val videoId = intent.getStringExtra("videoId")
            if (actionHandled == false && videoId != null) {
            when (videoId) {
                "619bbbaef86292f19ecc5a61" ->{ loadCampaign(6538) ; actionHandled = true}
                "619bbb34df04c2d1b0ef8b3c" -> { loadCampaign(3170);actionHandled = true}
                "619bbc404823c33924337517" -> {loadCampaign(6538) ; actionHandled = true}
                "60d5848fe4fcd1529d2ac456" -> { loadInstagramStatus() ; actionHandled = true}
            }
            }
        }
    }

    /**
     * The back icon's click is routed here too, so both ways of closing finish the screen the same
     * way.
     */
    override fun onBackPressed() {
        finishWithoutTransition()
    }

    private fun setClickListeners() {
        binding.icon.setOnClickListener(this)
        binding.subtitle.setOnClickListener(this)
    }

    /**
     * Observing with this activity as lifecycle owner delivers updates to handleCampaignStatus
     * only while the activity is at least started.
     */
    private fun loadCampaign(campaignId: Int){
        campaignStatusViewModel.loadCampaignDetail(campaignId)
        campaignStatusViewModel.campaignDetails.observe(this, {
            handleCampaignStatus(it)
        })
    }

    /**
     * Uses the first result only. An empty list or an unmatched status takes the else branch and
     * hides the row.
     */
    private fun handleCampaignStatus(it: Event<Resource<BaseResponse<PersonalCampaignItem>>>) {
        val response = it.content?: return
        when (response.status) {
            Resource.Status.SUCCESS -> {

                val campaignList = response.data?.data?.result?.firstOrNull()

                try {
                    // The apply, withdrawn and not-eligible statuses show the apply text.
                    if (campaignList?.campaignStatus == CampaignParticipationStatus.APPLY_NOW.code || campaignList?.campaignStatus == CampaignParticipationStatus.WITHDRAWN.code || campaignList?.campaignStatus ==  CampaignParticipationStatus.NOT_ELIGIBLE.code){
                        binding.contentLayout2.visibility = View.VISIBLE
                        binding.subtitle.text = resources.getString(R.string.all_click_to_apply)
                    }else if (campaignList?.campaignStatus == CampaignParticipationStatus.UNDER_MODERATION.code || campaignList?.campaignStatus == CampaignParticipationStatus.IN_PROGRESS.code || campaignList?.campaignStatus == CampaignParticipationStatus.ACTION_REQUIRED.code){
                        binding.contentLayout2.visibility = View.VISIBLE
                        binding.subtitle.text = resources.getString(R.string.all_go_to_campaign)
                    }else{
                        binding.contentLayout2.visibility = View.GONE
                    }

                    // Checked after the status branches, so notEligible true hides the row
                    // whatever the status set.
                    if (campaignList?.notEligible == true){
                        binding.contentLayout2.visibility = View.GONE
                    }

                }catch (e:Exception){
                }


            }
            Resource.Status.ERROR -> {
                // No toast is shown when the message is null.
                response.message?.let { showToast(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                response.message?.let { showToast(it) }
                // The message is shown before logout() runs.
                logout()
            }
            else -> {
            }
        }
    }

    private fun loadInstagramStatus() {
        connectInstagramViewModel.nextBtnClick()
        // Same lifecycle-bound observation as loadCampaign, feeding handleInstagramStatus.
        connectInstagramViewModel.getUserDetailStatus().observe(this, {
            handleInstagramStatus(it)
        })
    }

    /**
     * Checks run in order and each branch returns once it sets the row. With no username, it shows
     * the connect prompt. With no short token, it shows the reconnect prompt only when
     * reUploadInstaProfileImage is "1", otherwise it hides the row. With a token, it shows the
     * reconnect prompt when reUploadInstaProfileImage is non-empty and isFBTokenRefreshRequired is
     * "1", otherwise it hides the row.
     */
    private fun handleInstagramStatus(it: Event<Resource<BaseResponse<UserDetailResult>>>) {
        val response = it.content?: return
        when (response.status) {
            Resource.Status.SUCCESS -> {

                // An empty result list returns here and leaves the row unchanged.
                val userDetail = response.data?.data?.result?.firstOrNull()?:return

                try {

                    if (userDetail.socialProfile?.instaGramUserName.isNullOrBlank()){
                        binding.contentLayout2.visibility = View.VISIBLE
                        binding.subtitle.text = resources.getString(R.string.connect_with_instagram)
                        return
                    }

                    if (userDetail.socialProfile?.fbGraphApiShortAccessToken.isNullOrBlank()){
                        // Only equals("1") decides this case, since it already implies the value
                        // is non-null and non-empty.
                        if (userDetail.socialProfile?.reUploadInstaProfileImage != null && userDetail.socialProfile?.reUploadInstaProfileImage?.isEmpty() != true && userDetail.socialProfile?.reUploadInstaProfileImage.equals("1")) {

                            binding.contentLayout2.visibility = View.VISIBLE
                            binding.subtitle.text =
                                resources.getString(R.string.all_reconnect_with_instagram)
                            return
                        }else{
                            binding.contentLayout2.visibility = View.GONE
                            return
                        }
                    }

                    // Unlike the branch above, this tests isFBTokenRefreshRequired for "1".
                    // reUploadInstaProfileImage only needs to be non-empty.
                    if (userDetail.socialProfile?.reUploadInstaProfileImage != null && userDetail.socialProfile?.reUploadInstaProfileImage?.isEmpty() != true && userDetail.socialProfile?.isFBTokenRefreshRequired.equals("1")) {

                        binding.contentLayout2.visibility = View.VISIBLE
                        binding.subtitle.text =
                            resources.getString(R.string.all_reconnect_with_instagram)
                        return
                    }else{
                        binding.contentLayout2.visibility = View.GONE
                    }

                }catch (e:Exception){
                }


            }
            Resource.Status.ERROR -> {
                Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                logout()
            }
            else -> {
            }
        }
    }

    /**
     * Runs on every onStart, so the source is set again after each stop. The title stays visible
     * until the player is prepared. Playback then seeks to seekPosition when it is positive,
     * otherwise to 1 ms, and starts.
     */
    private fun setupVideoPlayer() {
        binding.title.visibility = View.VISIBLE
        // A missing "url" extra throws here.
        val uri = buildVideoUri(intent.getStringExtra("url")!!)
        binding.videoView.setVideoURI(uri)

        binding.videoView.setOnPreparedListener {
            binding.title.visibility = View.INVISIBLE
            if (seekPosition > 0) {
                binding.videoView.seekTo(seekPosition)
            } else {
                binding.videoView.seekTo(1)
            }
            binding.videoView.start()
        }
        binding.videoView.setOnCompletionListener {
            Toast.makeText(this, "Completed", Toast.LENGTH_SHORT).show()
            // On completion the video rewinds to the start but does not play again.
            binding.videoView.seekTo(0)
        }
    }

    /**
     * The icon closes the screen. The subtitle opens CampaignDetailActivity with a campaignId for
     * the three campaign ids. For any other id or no id it opens ProfileDetailActivity with type
     * "53", so the Instagram-status id from handleVideoId leads to the profile screen.
     */
    override fun onClick(view: View?) {
        if (view == binding.icon) {
            onBackPressed()
        } else if (view == binding.subtitle) {

            if (intent.getStringExtra("videoId") != null) {
                val videoId = intent.getStringExtra("videoId")

                val bundle = Bundle()
                when (videoId) {

                    "619bbb34df04c2d1b0ef8b3c" -> {
                        bundle.putInt("campaignId", 3170)
                        navigateToWithBundle(
                            this,
                            CampaignDetailActivity::class.java,
                            bundle,
                            false
                        )
                    }
                    "619bbc404823c33924337517" -> {
                        bundle.putInt("campaignId", 6538)
                        navigateToWithBundle(
                            this,
                            CampaignDetailActivity::class.java,
                            bundle,
                            false
                        )
                    }
                    "619bbbaef86292f19ecc5a61" ->{
                    bundle.putInt("campaignId", 6538)
                    navigateToWithBundle(
                        this,
                        CampaignDetailActivity::class.java,
                        bundle,
                        false
                    )
                }
                    else -> {
                        bundle.putString("type", "53")
                        navigateToWithBundle(
                            this,
                            ProfileDetailActivity::class.java,
                            bundle,
                            false
                        )
                    }
                }
            }else{
                var bundle = Bundle()
                bundle.putString("type", "53")
                navigateToWithBundle(
                    this,
                    ProfileDetailActivity::class.java,
                    bundle,
                    false
                )

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = VideoPlayerActivityBinding.inflate(layoutInflater)
        val view = binding.root
        // The analytics event depends on whether the "origin" extra marks a step-instruction
        // video.
        if (intent.getStringExtra("origin") == "stepInstructionVideo"){
            analyticsManager.trackEvent("SL_SDVI")
        } else {
            analyticsManager.trackEvent("SL_VD")
        }
        setContentView(view)

        // Restored before onStart calls setupVideoPlayer, so the prepared listener seeks to it.
        if (savedInstanceState != null) {
            seekPosition = savedInstanceState.getInt(PLAY_TIME_KEY)
        }
        // attach a media controller to set controls over the media playback.
        val mediaController = MediaController(this)
        mediaController.setMediaPlayer(binding.videoView)
        binding.videoView.setMediaController(mediaController)
        setClickListeners()
        // Runs after setContentView so the observers it registers can update views that are
        // already bound.
        handleVideoId()
    }

    override fun onDestroy() {
        // The close event is tracked only for step-instruction videos.
        if (intent.getStringExtra("origin") == "stepInstructionVideo"){
            analyticsManager.trackEvent("CTA_SDVI_Close")
        }
        super.onDestroy()
        // Cleared after super.onDestroy(), so nothing reads binding after this point.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Below API 24 the video pauses here. On later versions it keeps playing until onStop
        // stops it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.videoView.pause()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // store the playback position of the video in
        // outState which can be retrieved later in
        // onCreate() when the activity is recreated again
        outState.putInt(PLAY_TIME_KEY, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) stoppedPosition else binding.videoView.currentPosition)
    }

    override fun onStart() {
        super.onStart()
        setupVideoPlayer()
    }

    override fun onStop() {
        super.onStop()
        // Read before stopVideo(), since stopping playback ends the current session.
        stoppedPosition = binding.videoView.currentPosition
        stopVideo()
    }

    private fun buildVideoUri(videoName: String): Uri {
        if (URLUtil.isValidUrl(videoName))
            return Uri.parse(videoName)
        else
            return Uri.parse("android.resource://" + this.packageName + "/raw/" + videoName)
    }

    /**
     * Both view models are scoped to this activity through viewModels(), so they and their
     * LiveData outlive configuration changes.
     */
    private val connectInstagramViewModel: ConnectInstagramViewModel by viewModels()
    private val campaignStatusViewModel: CampaignStatusViewModel by viewModels()


}
