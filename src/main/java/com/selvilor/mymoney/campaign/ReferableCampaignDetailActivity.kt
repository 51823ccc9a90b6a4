/*
 * Shows a referable campaign and lets the user share a referral message for it via Facebook,
 * WhatsApp or a generic share. Setup runs once, from the first userData emission: it parses the
 * config JSON, resolves campaignId from the intent, starts the campaign-detail and referral-code
 * fetches, and registers their observers. The referral-code observer stores the code through
 * userProfileViewModel.setUpiId. The three share handlers read it back with getUpiId and combine
 * it with config.referral.message and campaignId into one formatted string. A share does nothing
 * beyond tracking its event until config has been parsed.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.network.config.ConfigModel
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel
import app.data.Resource
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityReferableCampaignDetailBinding
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import logging.Logger
import utils.ShareHelper

@AndroidEntryPoint
class ReferableCampaignDetailActivity : Hilt_ReferableCampaignDetailActivity() {
    /**
     * Stays 0 until the userData observer resolves it from the intent; it is also 0 when the extra
     * is missing or cannot be parsed.
     */
    private var campaignId: Int = 0
    private var _binding: ActivityReferableCampaignDetailBinding? = null
    /**
     * Throws if read before onCreate inflates the layout or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private val campaignDetailViewModel: CampaignDetailViewModel by viewModels()
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private var campaign: PersonalCampaignItem? = null
    /**
     * Remote config key whose string value is parsed as HTML into ctaText.
     */
    private val conditionsKey = "android_referable_campaign_conditions"
    /**
     * Parsed from userData.configData on the first emission; the share handlers skip sharing while
     * it or its referral is null.
     */
    private var config: ConfigModel? = null
    private val remoteConfig2: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Performs onCreate! Creates context for layout and initiates rendering of Views, View Models
     * and observers!
     * @param savedInstanceState Bundle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityReferableCampaignDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        // Wired before observeConfig, because the observers it registers write into binding views.
        binding.setViewModel(campaignDetailViewModel)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        observeConfig()

        // Card mapping: cardThree shares to WhatsApp, cardOne to Facebook, cardTwo through the
        // generic share.
        binding.cardThree.setOnClickListener {
            shareOnWhatsapp()
        }
        binding.cardOne.setOnClickListener {
            shareOnFacebook()
        }
        binding.cardTwo.setOnClickListener {
            shareGeneric()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference so the destroyed view hierarchy is not held.
        _binding = null
    }

    /**
     * Performs onOptionsItemSelected! Handles back button click action in header.
     * @param item MenuItem
     * @return Boolean
     */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Performs shareOnFacebook! Function to create and perform step for sharing details over
     * facebook!
     */

    private fun shareOnFacebook() {
        // getUpiId holds the referral code that the referral-code observer extracts; while it is
        // null or blank, only a toast is shown.
        if (userProfileViewModel.getUpiId().isNullOrBlank()) {
            showToast("Referral code not available. Please try again after some time")
        } else {
            // The event is tracked even if config or its referral is still null, in which case
            // nothing is shared.
            trackEvent("CTA_RC_FB")
            config?.let {
                if (it.referral != null) {
                    // Unlike the other two channels, the Facebook share also receives the bare
                    // referral code as a second argument.
                    ShareHelper(
                        this
                    ).shareToFacebook(
                        getString(
                            R.string.social_refer_text_campaign,
                            it.referral.message,
                            userProfileViewModel.getUpiId(),
                            campaignId.toString()
                        ),
                        userProfileViewModel.getUpiId().toString()
                    )
                }
            }
        }
    }

    /**
     * Performs shareOnWhatsapp! Function to create and perform step for sharing details over
     * whatsapp!
     */

    private fun shareOnWhatsapp() {
        if (userProfileViewModel.getUpiId().isNullOrBlank()) {
            showToast("Referral code not available. Please try again after some time")
        } else {
            trackEvent("CTA_RC_Whatsapp")
            config?.let {
                if (it.referral != null) {
                    ShareHelper(
                        this
                    ).shareToWhatsApp(
                        getString(
                            R.string.social_refer_text_campaign,
                            it.referral.message,
                            userProfileViewModel.getUpiId(),
                            campaignId.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Performs shareGeneric! Function to create and perform step for sharing details over
     * generic channels!
     */

    private fun shareGeneric() {
        if (userProfileViewModel.getUpiId().isNullOrBlank()) {
            showToast("Referral code not available. Please try again after some time")
        } else {
            trackEvent("CTA_RC_Generic")
            config?.let {
                if (it.referral != null) {
                    ShareHelper(
                        this
                    ).shareGeneric(
                        getString(
                            R.string.social_refer_text_campaign,
                            it.referral.message,
                            userProfileViewModel.getUpiId(),
                            campaignId.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * Performs trackEvent! Tracks an analytics event together with the campaign id
     * @param eventName String
     */

    private fun trackEvent(eventName: String) {
        val attributes = HashMap<String, Any>()
        // Every event carries the current campaignId, which is 0 for events tracked before the
        // intent has been read.
        attributes["CampaignID"] = campaignId
        analyticsManager.trackEventWithParams(eventName, attributes)
    }

    /**
     * Performs observeConfig! Function to observe config data and initially get user profile data
     */

    private fun observeConfig() {
        // The body runs once, because the last step removes this observer; later userData
        // emissions do not re-fetch or add duplicate observers.
        campaignDetailViewModel.userData.observe(
            this
        ) { userData ->
            config = Gson().fromJson(userData.configData, ConfigModel::class.java)
            // An int extra wins when non-zero, for example 42 gives 42. Otherwise the string extra
            // is parsed: "17" gives 17, a missing string throws at !!, and "abc" fails toInt; both
            // failures are caught and give 0.
            campaignId = try {
                if (intent.getIntExtra("campaignId", 0) != 0) {
                    intent.getIntExtra("campaignId", 0)
                } else {
                    intent.getStringExtra("campaignId")?.toInt()!!
                }
            } catch (ex: Exception) {
                0
            }
            trackEvent("SL_RC")
            // Assigned to the view model before fetchCampaignDetail is called below.
            campaignDetailViewModel.campaignId = campaignId
            // Registered before the fetches start, so the LOADING state is observed and the screen
            // is locked during the request.
            observeCampaignState()
            campaignDetailViewModel.fetchCampaignDetail()
            userProfileViewModel.fetchReferralCode()
            binding.descriptionText.text =
                parseHtml(getString(R.string.referable_campaign_earn_upto))
            binding.ctaText.text = parseHtml(remoteConfig2.getString(conditionsKey))
            campaignDetailViewModel.userData.removeObservers(this)
        }
    }

    /**
     * Performs observeCampaignState! Observes the campaign state fetched from APis and performs
     * corresponding actions!
     */

    private fun observeCampaignState() {
        campaignDetailViewModel.campaignDetail.observe(this) { state ->
            when (state.status) {
                Resource.Status.LOADING -> {
                    // LOADING blocks touches. Every other status clears the block and hides the
                    // progress bar.
                    setNotTouchable(this@ReferableCampaignDetailActivity)
                    binding.progressBar.showProgressBar()
                }

                Resource.Status.SUCCESS -> {
                    clearNotTouchable(this@ReferableCampaignDetailActivity)
                    binding.progressBar.hideProgressBar()
                    val serverRes = state.data as BaseResponse<*>?
                    bindCampaign(
                        when (serverRes?.data?.result != null) {
                            // Only the first result is used. An empty list gives null through
                            // getOrNull, and bindCampaign then leaves the UI unchanged.
                            true -> serverRes.data?.result?.getOrNull(0) as PersonalCampaignItem?
                            else -> null
                        }
                    )
                }

                Resource.Status.ERROR -> {
                    clearNotTouchable(this@ReferableCampaignDetailActivity)

                    binding.progressBar.hideProgressBar()
                    state.message?.let {
                        showToast(it)
                    }
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.progressBar.hideProgressBar()
                    clearNotTouchable(this@ReferableCampaignDetailActivity)
                    state.message?.let {
                        showToast(it)
                    }
                    // An authentication failure shows the message first and then logs the user
                    // out.
                    logout()
                }
            }
        }
        userProfileViewModel.getReferralCodeLiveData().observe(
            this
        ) {
            @Suppress("DEPRECATION")
            it.getContentIfNotHandled()?.let { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        try {
                            // Keeps the text after the first "/": "abc/XYZ123" has indexOf 3, so
                            // substring(4) gives "XYZ123". Without a slash, indexOf is -1, so
                            // substring(0) keeps the whole code. A null code or an empty result
                            // list throws, and the exception is logged below.
                            @Suppress("DEPRECATION")
                            userProfileViewModel.setUpiId(
                                res.data!!.data!!.result.get(0)?.referral_code?.substring(
                                    (
                                            res.data
                                            ).data!!.result.get(0)?.referral_code?.indexOf(
                                            "/"
                                        )!! + 1
                                ))
                            userProfileViewModel.getUpiId()
                        } catch (ex: Exception) {
                            Logger.d(ex)
                        }
                    }
                    Resource.Status.ERROR -> {
                        res.message?.let { it1 -> showToast(it1) }
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        res.message?.let { it1 -> showToast(it1) }
                        logout()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Performs bindCampaign! Binds campaign data to UI!
     * @param data PersonalCampaignItem?
     */

    private fun bindCampaign(data: PersonalCampaignItem?) {
        // A null item leaves the image and title as they are.
        data?.let {
            campaign = data
            Glide.with(binding.campaignImage).load(data.imageUrl).into(binding.campaignImage)
            binding.titleText.text = data.name
        }
    }
}
