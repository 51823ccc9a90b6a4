/*
 * Shows a post-campaign screen whose content depends on the "notif_type" extra, then steers the
 * user toward payment setup, Instagram analytics or referral sharing. onCreate maps the extra to
 * completionType and always requests payment modes first. The payment-mode result then requests
 * campaign details or a referral code, and a campaign-detail result can request the referral code
 * too. A referral-code success finally loads the referral config that the share buttons need. Most
 * user actions and screen milestones are logged through trackEvent with the campaign id.
 */
package com.selvilor.mymoney.campaignStatusActivity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.CampaignStatusBinding
import app.data.Resource
import utils.ShareHelper
import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.network.config.ConfigModel
import com.selvilor.mymoney.userAnalytics.instagram.ui.InstagramEngagementActivity
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivity
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class CampaignStatusActivity : Hilt_CampaignStatusActivity() {

    /**
     * Shared with the observers below; each loadX call here feeds one of the LiveData streams
     * observed in this class.
     */
    private val viewModel by viewModels<CampaignStatusViewModel>()
    private var _binding: CampaignStatusBinding? = null
    /**
     * Guards observer registration so each stream is observed at most once per activity instance;
     * it is set only after all three observers are attached.
     */
    private var setupDone = false
    /**
     * Stays null until a referral-code success triggers observeReferralCode, so every share action
     * does nothing before then.
     */
    private var config: ConfigModel? = null
    /**
     * Read by observePaymentModes to pick the next request; any notif_type other than the two
     * checked values falls through to "campaignCompletion".
     */
    private var completionType: String = ""
    /**
     * Throws if read before inflation in onCreate or after onDestroy clears the backing field.
     */
    val binding: CampaignStatusBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CampaignStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "campaignId" extra is logged and requested as 0; the same default applies to
        // every lookup of that extra in this class.
        trackEvent(intent.getIntExtra("campaignId", 0), "SL_ND")
        viewModel.loadPaymentModes()
        if (intent.getStringExtra("notif_type") == "earnings_page_popup") {
            completionType = "paymentCompletion"
            // Only this branch requests campaign details immediately; the other paths wait for the
            // payment-mode result.
            viewModel.loadCampaignDetail(intent.getIntExtra("campaignId", 0))
        } else if (intent.getStringExtra("notif_type") == "LAST_STEP_SUBMISSION") {
            completionType = "lastStepSubmission"
            binding.actionText.text = getString(R.string.thanks_submission)
            // Only campaign 3170 passes "2" to team_verify_proof; every other id, including the 0
            // default, passes "7".
            if (intent.getIntExtra("campaignId", 0) == 3170) {
                binding.detailText.text = getString(R.string.team_verify_proof, "2")
            } else {
                binding.detailText.text = getString(R.string.team_verify_proof, "7")
            }
            trackEvent(intent.getIntExtra("campaignId", 0), "SL_ST")
        } else {
            completionType = "campaignCompletion"
        }
        if (!setupDone) {
            observeCampaignStatus()
            observePaymentModes()
            observeReferralCodes()
            setupDone = true
        }
        // Listeners are attached after the observers, so clicks can arrive before config or the
        // referral code has loaded.
        bindClickListeners()
    }

    /**
     * Also reached from the logo and message-text clicks, so those exits are logged as
     * CTA_ND_Close too.
     */
    override fun onBackPressed() {
        trackEvent(intent.getIntExtra("campaignId", 0), "CTA_ND_Close")
        super.onBackPressed()
    }

    private fun bindClickListeners() {
        binding.logoImage.setOnClickListener {
            onBackPressed()
        }
        binding.messageText.setOnClickListener {
            onBackPressed()
        }
        binding.statusBinding.chevronImageView.setOnClickListener {
            trackEvent(intent.getIntExtra("campaignId", 0), "CTA_ND_Generic")
            shareGenericReferral()
        }
        binding.statusBinding.arrowImageView.setOnClickListener {
            trackEvent(intent.getIntExtra("campaignId", 0), "CTA_ND_IG")
            shareInstagram()
        }
        binding.statusBinding.closeImageView.setOnClickListener {
            trackEvent(intent.getIntExtra("campaignId", 0), "CTA_ND_WP")
            shareWhatsApp()
        }
        binding.statusBinding.iconImageView.setOnClickListener {
            trackEvent(intent.getIntExtra("campaignId", 0), "CTA_ND_FB")
            shareFacebook()
        }
        binding.statusBinding.titleTextView.setOnClickListener {
            startActivity(Intent(this, ReferMyMoneyActivity::class.java))
        }
        // The copied text is the fixed invite prefix joined to the shortened code shown in
        // valueTextView, not the full code from the server.
        binding.statusBinding.container.setOnClickListener {
            trackEvent(intent.getIntExtra("campaignId", 0), "CTA_ND_Copy")
            val clipboard: ClipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "text",
                    "https://invite.example/" + binding.statusBinding.valueTextView.text
                )
            )
            this.showToast("Code copied to clipboard")
        }
        binding.contentBinding.scoreTextView.setOnClickListener {
            trackEvent(intent.getIntExtra("campaignId", 0), "CTA_ND_Update")
            navigateTo(this, PaymentDetailActivity::class.java, true)
        }
        binding.footerBinding.textView.setOnClickListener {
            navigateTo(this, InstagramEngagementActivity::class.java, true)
        }
    }

    /**
     * Sends one event named by status, with the campaign id as its only parameter.
     */
    private fun trackEvent(id: Int, status: String) {
        val paramsPush: HashMap<String, Any> = HashMap()
        paramsPush["CampaignID"] = id
        analyticsManager.trackEventWithParams(status, paramsPush)
    }

    private fun shareGenericReferral() {
        // Does nothing when config or its referral section is missing; the shared text combines
        // the referral message with the displayed code.
        config?.referral?.let {
            ShareHelper(this).shareGeneric(
                getString(
                    R.string.social_refer_text, it.message, binding.statusBinding.valueTextView.text
                )
            )
        }
    }

    /**
     * Reads the stored config JSON and shows the referral amount, which becomes the text "null" if
     * config or referral is missing.
     */
    private fun observeReferralCode() {
        viewModel.userPreferences.observe(this) {
            config = Gson().fromJson(
                it.configData, ConfigModel::class.java
            )
            binding.statusBinding.subtitleTextView.text = config?.referral?.amount.toString()
            // Detaches after the first emission, so config is parsed once for each referral-code
            // success that registers this observer.
            viewModel.userPreferences.removeObservers(this)
        }
    }

    private fun shareFacebook() {
        config?.referral?.let {
            // Facebook also receives the bare code as a second argument next to the composed
            // message.
            ShareHelper(this).shareToFacebook(
                getString(
                    R.string.social_refer_text, it.message, binding.statusBinding.valueTextView.text
                ), binding.statusBinding.valueTextView.text.toString()
            )
        }
    }

    private fun shareInstagram() {
        config?.referral?.let {
            ShareHelper(this).shareToInstagram(
                getString(
                    R.string.social_refer_text, it.message, binding.statusBinding.valueTextView.text
                )
            )
        }
    }

    private fun shareWhatsApp() {
        config?.referral?.let {
            ShareHelper(this).shareToWhatsApp(
                getString(
                    R.string.social_refer_text, it.message, binding.statusBinding.valueTextView.text
                )
            )
        }
    }

    private fun observeCampaignStatus() {
        // Acts only when getContentIfNotHandled returns content, so an emission it has already
        // handed out is not processed again.
        viewModel.campaignDetails.observe(this) {
            it.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Branches on the raw intent extra rather than completionType, so the
                        // "campaign_completion_popup" case below only matters when that extra is
                        // set.
                        if (intent.getStringExtra("notif_type") == "earnings_page_popup") {
                            // Only the first result item is used; an empty result list throws
                            // here.
                            val campaign: PersonalCampaignItem? =
                                (resource.data as BaseResponse<PersonalCampaignItem>?)?.data?.result?.get(
                                    0
                                )

                            binding.actionText.text = getString(R.string.campaign_payment_completed_title)
                            binding.detailText.text = campaign?.name
                            binding.titleText.visibility = View.VISIBLE
                            binding.iconImage.setImageResource(R.drawable.ic_paymentsuccessful)
                            // With amount 1200 and reimbursement 300 the title ends in "1,500";
                            // with only one value present, that value alone is formatted; with
                            // neither, titleText is made visible without new text.
                            if (campaign?.amount != null && campaign.reimbursement != null) {
                                binding.titleText.text = getString(R.string.all_you_earned) + NumberFormat.getNumberInstance(
                                    Locale.US
                                ).format(campaign.amount!! + campaign.reimbursement!!)
                            } else if (campaign?.amount != null) {
                                binding.titleText.text = getString(R.string.all_you_earned) + NumberFormat.getNumberInstance(
                                    Locale.US
                                ).format(campaign.amount!!)
                            } else if (campaign?.reimbursement != null) {
                                binding.titleText.text = getString(R.string.all_you_earned) + NumberFormat.getNumberInstance(
                                    Locale.US
                                ).format(campaign.reimbursement!!)
                            }
                        }else if (intent?.getStringExtra("notif_type") == "campaign_completion_popup") {
                            val campaign: PersonalCampaignItem? =
                                (resource.data as BaseResponse<PersonalCampaignItem>?)?.data?.result?.get(
                                    0
                                )
                            // A null campaign or a campaign with no tasks goes straight to the
                            // referral flow.
                            if (campaign?.tasks.isNullOrEmpty()) {
                                viewModel.loadReferralCode()
                            } else if (buildTaskTypeMap(campaign?.tasks!!).containsKey("instagram")) {
                                binding.footerBinding.root.visibility = View.VISIBLE
                                binding.iconImage.setImageResource(R.drawable.ic_doodle_ig_analytics)
                            } else {
                                viewModel.loadReferralCode()
                            }
                        }
                        // Runs for every successful result, whichever notif_type branch was taken.
                        hideProgressDialog()
                    }
                    Resource.Status.ERROR -> {
                        resource.message?.let {
                            showToast(it)
                        }
                        hideProgressDialog()
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        resource.message?.let {
                            showToast(it)
                        }
                        hideProgressDialog()
                        // The message toast and dialog dismissal happen before logout.
                        logout()
                    }
                    Resource.Status.LOADING -> {
                        showProgressDialog()
                    }
                }
            }
        }
    }

    private fun observePaymentModes() {
        viewModel.paymentModeList.observe(this) {
            it.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Only the first payment mode is inspected; a non-null default is what
                        // lets the flow continue past payment setup.
                        val paymentMode: PaymentModeListModal? =
                            (resource.data as BaseResponse<PaymentModeListModal>?)?.data?.result?.get(0)
                        if (paymentMode?.default != null) {
                            // Campaign completion with a payment mode fetches campaign details,
                            // and the referral code may be requested from that result; every other
                            // type requests the referral code directly.
                            if (completionType == "campaignCompletion") {
                                trackEvent(intent.getIntExtra("campaignId", 0), "SL_CR")
                                viewModel.loadCampaignDetail(intent.getIntExtra("campaignId", 0))
                            } else if (completionType == "paymentCompletion") {
                                trackEvent(intent.getIntExtra("campaignId", 0), "SL_RP")
                                viewModel.loadReferralCode()
                            } else {
                                viewModel.loadReferralCode()
                            }
                        } else {
                            if (completionType == "campaignCompletion") {
                                // Only campaign completion logs this event.
                                trackEvent(intent.getIntExtra("campaignId", 0), "SL_NP")
                            } else if (completionType == "paymentCompletion") {

                            }
                            binding.contentBinding.root.visibility = View.VISIBLE
                        }
                    }
                    Resource.Status.ERROR -> {
                        resource.message?.let {
                            showToast(it)
                        }
                        hideProgressDialog()
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        resource.message?.let {
                            showToast(it)
                        }
                        logout()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun observeReferralCodes() {
        viewModel.referralCodes.observe(this) {
            it.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Reveals the sharing section whose buttons depend on the code and config
                        // set below.
                        binding.statusBinding.root.visibility = View.VISIBLE
                        val code =
                            (resource.data!! as BaseResponse<ReferralCodeResult>).data!!.result[0].referral_code
                        val referralCode =
                            (resource.data as BaseResponse<ReferralCodeResult>).data!!.result[0].referral_code
                        // Show only the part of the referral link after the first '/'
                        binding.statusBinding.valueTextView.text = code.substring(referralCode.indexOf("/")+1)
                        // Loading config here means the share actions work only after a referral
                        // code has been received.
                        observeReferralCode()
                    }
                    Resource.Status.ERROR -> {
                        resource.message?.let {
                            showToast(it)
                        }
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        resource.message?.let {
                            showToast(it)
                        }
                        logout()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Maps lowercased task-type names to their types; tasks with a null type or name are skipped,
     * and a repeated name keeps the last task's type.
     */
    private fun buildTaskTypeMap(pipeline: List<PersonalCampaignItem.Task>): HashMap<String, PersonalCampaignItem.TaskType> {
        val typeMap = HashMap<String, PersonalCampaignItem.TaskType>()
        for (i in pipeline.indices) {
            pipeline[i].taskType?.let { type ->
                type.name?.let { name ->
                    typeMap[name.lowercase()] = type
                }
            }
        }
        return typeMap
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view binding so later access through binding fails instead of reaching
        // destroyed views.
        _binding = null
    }
}
