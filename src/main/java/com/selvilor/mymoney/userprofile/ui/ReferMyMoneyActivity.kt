/*
 * Shows a referral screen that waits for stored user preferences, parses their config JSON to fill
 * in the reward text, and then requests the referral code and puts it in titleText. Each click
 * handler logs an analytics event before it acts. The actions are opening the terms page, sharing
 * through one of several channels, copying a link and opening referral history. The share methods
 * and the copy handler read the parsed config and the text currently in titleText.
 */
package com.selvilor.mymoney.userprofile.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues.TAG
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import app.binding.ReferralBinding
import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.config.ConfigModel
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import utils.ShareHelper

@AndroidEntryPoint
class ReferMyMoneyActivity : Hilt_ReferMyMoneyActivity() {
    private var _binding: ReferralBinding? = null
    /**
     * Throws if it is read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until the preferences observer parses the config, and every share method does
     * nothing while it or its referral is null.
     */
    private var config: ConfigModel? = null
    private val viewModel: UserProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analyticsManager.trackEvent("SL_RF")
        binding.setViewModel(viewModel)
        observeConfig()
        // Views are bound to the actions exactly as coded below: for example, closeImage starts a
        // generic share and referImage goes back.
        binding.stepOneText.setOnClickListener {
            analyticsManager.trackEvent("CTA_RM_TC")
            openUrlInCustomTab("https://terms.example/terms")
        }
        binding.closeImage.setOnClickListener {
            analyticsManager.trackEvent("CTA_RM_Generic")
            shareGeneric()
        }
        binding.backImage.setOnClickListener {
            analyticsManager.trackEvent("CTA_RM_WP")
            shareOnWhatsApp()
        }
        binding.shareImage.setOnClickListener {
            analyticsManager.trackEvent("CTA_RM_FB")
            shareOnFacebook()
        }
        binding.referImage.setOnClickListener { onBackPressed() }

        binding.shareText.setOnClickListener {
            analyticsManager.trackEvent("CTA_RM_Track")
            velnenix.com.flyy.FlyyManager.openReferralHistory(this)
        }

        binding.referLayout.setOnClickListener {
            analyticsManager.trackEvent("CTA_RM_Copy")
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the prefix joined with whatever titleText shows, so before the code arrives
            // it copies the layout's current text.
            val clip = ClipData.newPlainText("text", "https://referral.example/" + binding.titleText.text)
            clipboard.setPrimaryClip(clip)
            showToast("Code copied to clipboard")
        }

        binding.copyImage.setOnClickListener {
            analyticsManager.trackEvent("CTA_RM_IG")
            shareOnInstagram()
        }
    }

    private fun observeConfig() {
        // Removing the observer after the first value means parsing and the referral fetch happen
        // once, and a later emission cannot add a second referral-code observer or fetch.
        viewModel.getUserPreferencesLiveData().observe(this) {
            val gson = Gson()
            val json = it.configData
            // If amount or referral is missing, the Kotlin toString on null puts the text "null"
            // into the description.
            config = gson.fromJson(json, ConfigModel::class.java)
            binding.descriptionText.text = getString(
                R.string.refer_myMoney_to_your_friends,
                config?.referral?.amount.toString()
            )
            // The referral code is requested only after the config has arrived.
            observeReferralCode()
            // The config is only needed once
            viewModel.getUserPreferencesLiveData().removeObservers(this)
        }
    }

    private fun shareOnWhatsApp() {
        config?.referral?.let {
            val share = ShareHelper(this)
            // Each share method builds this same text from the config message and the displayed
            // code, then hands it to its channel.
            var description = getString(
                R.string.social_refer_text, it.message, binding.titleText.text
            )
            share.shareToWhatsApp(description)
        }
    }

    private fun shareOnInstagram() {
        config?.referral?.let {
            val share = ShareHelper(this)
            var description = getString(
                R.string.social_refer_text, it.message, binding.titleText.text
            )

            share.shareToInstagram(description)
        }
    }

    private fun shareOnFacebook() {
        config?.referral?.let {
            val share = ShareHelper(this)
            var description = getString(
                R.string.social_refer_text, it.message, binding.titleText.text
            )
            // Facebook also receives the displayed code as a separate argument.
            share.shareToFacebook(description, binding.titleText.text.toString())
        }
    }

    private fun shareGeneric() {
        config?.referral?.let {
            val share = ShareHelper(this)
            var description = getString(
                R.string.social_refer_text, it.message, binding.titleText.text
            )

            share.shareGeneric(description)
        }
    }
    private fun observeReferralCode() {
        // The fetch starts before the observer is attached, and the observer returns early when
        // the event gives no content.
        viewModel.fetchReferralCode()
        viewModel.getReferralCodeLiveData().observe(this) { event ->
            val resource = event.getContentIfNotHandled() as Resource<*>? ?: return@observe
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // Loading is only logged, and no loader is shown.
                    Log.e(TAG, "show loader")
                }
                // indexOf returns -1 when the link has no "/", so the substring starts at 0 and
                // keeps the whole link; for "abc/XY12" it keeps "XY12". An empty or missing result
                // list leaves the code unset.
                Resource.Status.SUCCESS -> (resource.data as BaseResponse<ReferralCodeResult>?)?.data?.result?.firstOrNull()?.referral_code?.let { code ->
                    // Keep only the part of the referral link after the first "/"
                    viewModel.setUpiId(code.substring(code.indexOf("/") + 1))
                    // The text is read back from the view model after it is stored there.
                    binding.titleText.text = viewModel.getUpiId()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    // An authentication failure ends the session through logout.
                    logout()
                }
                else -> {}

            }
        }
    }
}
