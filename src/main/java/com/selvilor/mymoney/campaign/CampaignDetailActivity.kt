/*
 * Shows one campaign's detail screen. It loads the campaign through CampaignDetailViewModel,
 * renders its status, payout, HTML sections and task list, and turns taps into view-model calls or
 * other screens. Each view-model LiveData is observed in observeViewModel and handled by a
 * handle...State method. That method toggles the progress bar and touch blocking, then either
 * rebinds the campaign through bindCampaign or starts a follow-up fetch. The last bound campaign
 * sits in the campaign field, which listeners and dialogs read later. Ineligible applications with
 * missing profile fields go through an onboarding queue, and first-visit coachmarks are gated by
 * flags in CoachmarkSharedViewModel.
 */
package com.selvilor.mymoney.campaign

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground
import com.airbnb.deeplinkdispatch.DeepLink
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.selvilor.mymoney.R
import com.selvilor.mymoney.common.GetHelpDialogFragment
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationCenterResult
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.task.ui.TaskActivity
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CampaignDetailBinding
import app.binding.SimpleRowBinding
import io.branch.referral.BranchError
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal
import io.branch.referral.util.LinkProperties
import logging.Logger
import app.userprefs.UserPreferences
import io.branch.indexing.BranchUniversalObject
import util.ColoredBulletSpan
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

@AndroidEntryPoint
@DeepLink("mm://www.hearthside.example/personalgrow/campaign/{campaign_id}")
class CampaignDetailActivity : Hilt_CampaignDetailActivity() {
    /**
     * Set in onCreate and cleared in onDestroy. The non-null binding getter below therefore throws
     * if it is used after destruction.
     */
    private var _binding: CampaignDetailBinding? = null
    private val binding get() = _binding!!
    /**
     * campaignDetail, postApplicationDetail and the other LiveData observed here come from this
     * view model. Its campaignId must be set before any fetch is started.
     */
    private val viewModel: CampaignDetailViewModel by viewModels()
    private val coachmarkViewModel: CoachmarkSharedViewModel by viewModels()

    /**
     * Recreated on every bindCampaign call. The task click listener uses it to redraw rows after
     * toggling a task's steps.
     */
    private var adapter: CampaignTaskAdapter? = null
    /**
     * The most recently bound campaign. Click handlers, dialogs and payout formatting all read it.
     * It is null until the first successful detail response arrives, and the payout code can
     * overwrite its amount and reimbursement with 0.0.
     */
    private var campaign: PersonalCampaignItem? = null
    /**
     * Kept so the previous collapse listener can be removed before a new one is added on rebind.
     * Without that, listeners for an old status would keep toggling the bottom container.
     */
    private var offsetListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * Replaced wholesale by each successful notification-settings response and scanned for the
     * WhatsApp entry.
     */
    private var notificationSettings: ArrayList<NotificationCenterResult> =
        ArrayList()

    /**
     * Stays 0 when no usable id extra was supplied or parsing failed. It is sent with every
     * analytics event and every campaign request.
     */
    private var campaignId = 0

    /**
     * Queue of onboarding sheets still to show, in first-seen order. It is filled by
     * filterOnboardingSteps and consumed from the front by showNextOnboardingStep, which removes
     * each step as its sheet is shown.
     */
    private var onboardingSteps = mutableListOf<String>()

    /**
     * Runs when a task row is tapped. It only reacts for participating statuses: in progress,
     * action required, completed, payment in process and payment complete. It assumes campaign and
     * its status are already bound.
     */
    private val taskClickListener = { view: View, position: Int, task: PersonalCampaignItem.Task ->

        // show steps of selected task
        if (campaign?.campaignStatus!! == CampaignParticipationStatus.IN_PROGRESS.code
            || campaign?.campaignStatus == CampaignParticipationStatus.ACTION_REQUIRED.code
            || campaign?.campaignStatus == CampaignParticipationStatus.COMPLETED.code
            || campaign?.campaignStatus == CampaignParticipationStatus.PAYMENT_INPROCESS.code
            || campaign?.campaignStatus == CampaignParticipationStatus.PAYMENT_COMPLETE.code
        ) {
            // Ineligible participants can see the task list but cannot expand steps.
            if (!campaign?.notEligible!!) {
                // Flips the task's own flag, so a second tap collapses the steps again.
                // notifyDataSetChanged rebinds every row so the adapter picks up the new flag.
                task.isStepsVisible = !task.isStepsVisible!!
                adapter?.notifyDataSetChanged()

                // Only parallel-flow campaigns explain the step list. A coach_sl_cd flag of false
                // means the user has not yet seen that coachmark.
                if (campaign?.parallelFlow == 1) {
                    coachmarkViewModel.observeFlag("coach_sl_cd")
                        .observe(this) { flag ->
                            if (!flag) {
                                // Looks up the steps list through the activity's view tree, so
                                // this finds the first stepsListRecyclerView currently laid out,
                                // if any.
                                showStepsCoachmarkDelayed(findViewById<RecyclerView>(R.id.stepsListRecyclerView))
                            }
                        }
                }
            }
        }
    }

    /**
     * Runs when a step row is tapped. It uses the same status and eligibility gate as the task
     * listener.
     */
    private val stepClickListener = { view: View, position: Int, step: PersonalCampaignItem.Step ->
        if (campaign?.campaignStatus!! == CampaignParticipationStatus.IN_PROGRESS.code
            || campaign?.campaignStatus == CampaignParticipationStatus.ACTION_REQUIRED.code
            || campaign?.campaignStatus == CampaignParticipationStatus.COMPLETED.code
            || campaign?.campaignStatus == CampaignParticipationStatus.PAYMENT_INPROCESS.code
            || campaign?.campaignStatus == CampaignParticipationStatus.PAYMENT_COMPLETE.code
        ) {
            // Opens the step screen through taskLauncher, so a RESULT_OK coming back triggers a
            // detail refresh in onApplicationResult.
            if (!campaign?.notEligible!!) {
                try {
                    val intent = Intent(this, StepDetailActivity::class.java)
                    intent.putExtra("stepId", step.id)
                    // Any failure while building or launching the intent is logged instead of
                    // crashing the screen.
                    taskLauncher.launch(intent)
                } catch (e: Exception) {
                    Logger.logException(e)
                }
            }
        }
    }

    /**
     * Shows the withdraw menu anchored to the close icon. That icon is only visible when the
     * campaign allows withdrawing participation.
     */
    private fun showOptOutMenu(view: View) {
        trackEvent("CTA_CD_OptOutMenu")
        // The theme wrapper makes the popup use PopupMenuStyle instead of the activity theme.
        val ctw = ContextThemeWrapper(this, R.style.PopupMenuStyle)
        val popup = PopupMenu(ctw, view)
        popup.menuInflater.inflate(R.menu.campaign_detail_menu, popup.menu)
        popup.setOnMenuItemClickListener {
            optOutMenuItemClick(it)
        }
        popup.show()
    }

    /**
     * Every item in campaign_detail_menu falls into the else branch, so any selection cancels the
     * application. Returning true marks the click as consumed.
     */
    private fun optOutMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            else -> {
                // Optout/Withdraw campaign
                campaign?.id?.let {
                    trackEvent("CTA_CD_OptOut")
                    // The result arrives through cancelResult and is handled in
                    // handleApplicationCanceledState.
                    viewModel.cancelApplication(it)
                }
            }
        }
        return true
    }

    /**
     * Opens the help dialog. It passes the parsed id and the bound campaign's name, which may be
     * null before the first load.
     */
    private fun showGetHelp(view: View) {
        trackEvent("CTA_CD_GetHelp")
        val dialogFragment = GetHelpDialogFragment()

        val b = Bundle()
        b.putInt("campaignId", campaignId)
        b.putString("campaignName", campaign?.name)
        dialogFragment.arguments = b

        dialogFragment.show(supportFragmentManager, "Get Help")
    }

    /**
     * Waits for the user preferences before building the dialog. The dialog method then removes
     * the observers, so only the first emission opens it.
     */
    private fun showPayoutDetails(view: View) {
        viewModel.userData.observe(this) { userPrefs ->
            showPayoutDetailDialog(userPrefs)
        }
    }

    /**
     * Builds the payout dialog's arguments. When both minAmount and maxAmount exist, the payout is
     * a range with amount added to each end: min 100, max 300, amount 20 gives "120-320".
     * Otherwise the payout is just amount as text, which reads "null" when amount is null.
     */
    private fun showPayoutDetailDialog(userPrefs: UserPreferences) {
        val dialogFragment = PayoutDetailDialogFragment()

        val b = Bundle()
        // Instagram connect flags "1", "2" and "3" turn the Instagram section on. Any other value
        // leaves the key out of the bundle.
        when (userPrefs.instagramConnectFlag) {
            "1", "2", "3" -> b.putBoolean("showInstagramSection", true)
        }

        if (campaign?.minAmount != null && campaign?.maxAmount != null) {
            if (campaign?.amount == null) {
                // Writes 0.0 into the shared campaign object, so later code sees a non-null amount
                // too.
                campaign?.amount = 0.toDouble()
            }
            // US grouping and at most three fraction digits, so 1500.0 formats as "1,500".
            val formatter = NumberFormat.getNumberInstance(Locale.US)
            b.putString(
                "campaignPayout",
                "" + formatter.format(campaign?.minAmount!!.plus(campaign?.amount!!)) + "-" + formatter.format(
                    campaign?.maxAmount!!.plus(campaign?.amount!!)
                )
            )
        } else {
            b.putString("campaignPayout", "" + campaign?.amount)
        }
        // Reimbursement goes in only when present, leaving the key absent otherwise.
        campaign?.reimbursement?.let { b.putDouble("reimbursement", it) }

        b.putInt("campaignId", campaignId)
        dialogFragment.arguments = b

        dialogFragment.show(supportFragmentManager, "Payout Details")
        // Removes every userData observer owned by this activity, not just the one that opened
        // this dialog. This makes the payout observer one-shot.
        viewModel.userData.removeObservers(this)
    }

    /**
     * An Instagram handle mismatch takes priority: the handles sheet opens instead of applying.
     */
    private fun onApplyClick(v: View) {
        trackEvent("CTA_CD_Apply")
        if (campaign?.instagramMismatch == true){
            showInstaHandlesSheet()
            return
        }
        // A NOT_ELIGIBLE campaign goes through the separate ineligible-participation call. Its
        // result drives handleEligibilityState and may start onboarding.
        if (campaign?.campaignStatus == CampaignParticipationStatus.NOT_ELIGIBLE.code) {
            viewModel.participateIneligibleCampaign(campaignId)
        } else {
            viewModel.participateCampaign(campaignId)
        }
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * The bottom action button's label depends on status. Statuses that can still apply send an
     * application; all others open the task screen.
     */
    private fun onViewTasksClick(v: View) {
        if (campaign == null) {
            return
        }
        // As in onApplyClick, a handle mismatch opens the handles sheet before any status check.
        if (campaign?.instagramMismatch == true) {
            trackEvent("CTA_CD_Apply")
            showInstaHandlesSheet()
            return
        } else {
            when (campaign?.campaignStatus) {
                // APPLY_NOW and WITHDRAWN both apply normally. The outcome comes back through
                // participateResult.
                CampaignParticipationStatus.APPLY_NOW.code,
                CampaignParticipationStatus.WITHDRAWN.code -> {
                    trackEvent("CTA_CD_Apply")
                    viewModel.participateCampaign(campaignId)
                }
                CampaignParticipationStatus.NOT_ELIGIBLE.code -> {
                    trackEvent("CTA_CD_Apply")
                    viewModel.participateIneligibleCampaign(campaignId)
                }
                else -> {
                    trackEvent("CTA_CD_ViewTasks")
                    // TaskActivity is started through taskLauncher, so finishing it with RESULT_OK
                    // refreshes this screen.
                    val intent = Intent(this, TaskActivity::class.java)
                    intent.putExtra("campaignId", campaignId)
                    taskLauncher.launch(intent)
                }
            }
        }
    }

    private fun onIneligibilityReasonClick(v: View) {
        trackEvent("CTA_CD_IneligiblityReason")
        // The reasons come back through ineligibilityReasonsResult and are shown in a bottom
        // sheet.
        viewModel.getIneligibilityReasons(campaignId)
    }

    /**
     * Builds a Branch short link for the bound campaign and does nothing before a campaign is
     * loaded.
     */
    private fun shareCampaign(v: View) {
        campaign?.let { campaignDetail ->
            trackEvent("CTA_CD_Share")
            // The canonical id is "content/" plus the campaign id, for example "content/57" for
            // campaign 57.
            val buo = BranchUniversalObject()
                .setCanonicalIdentifier("content/" + campaignDetail.id)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

            // The dest and id control parameters are carried inside the link, so the link's
            // receiver can route back to this campaign.
            val lp = LinkProperties()
                .setChannel("CampaignDetail")
                .setFeature("sharing")
                .setCampaign(campaignDetail.nameSlug)
                .addControlParameter("dest", "campaignDetail")
                .addControlParameter(
                    "id",
                    campaignDetail.id.toString()
                )

            // Link generation is asynchronous. The result arrives later in onShareResult.
            buo.generateShortUrl(this, lp, { url, error -> onShareResult(url, error) })
        }
    }

    /**
     * Only opens the share chooser when Branch returned no error. On failure nothing is shown and
     * nothing is logged.
     */
    private fun onShareResult(url: String?, error: BranchError?) {
        if (error == null) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                url
            )
            startActivity(Intent.createChooser(shareIntent, "Hearthside"))
        }
    }

    /**
     * Handles results from both TaskActivity and StepDetailActivity. RESULT_OK is passed on to
     * this activity's caller, and the detail is refetched without the micro-interaction. Any other
     * result is ignored.
     */
    private fun onApplicationResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            viewModel.fetchCampaignDetail()
        }
    }

    /**
     * Connects each LiveData to its handler with this activity as lifecycle owner. onCreate calls
     * this before the first fetch, so the initial LOADING state is seen.
     */
    private fun observeViewModel() {

        // Post-application detail is bound with showInteraction true, while the plain
        // campaignDetail reload below passes false.
        viewModel.postApplicationDetail.observe(this) { resource ->
            handleCampaignDetailState(resource)
        }

        viewModel.campaignDetail.observe(this) { resource ->
            handleCampaignReloadState(resource)
        }

        viewModel.cancelResult.observe(this) { resource ->
            handleApplicationCanceledState(resource)
        }

        viewModel.participateResult.observe(this) { resource ->
            handleApplicationWithdrawnState(resource)
        }

        viewModel.participateIneligibleResult.observe(this) { resource ->
            handleEligibilityState(resource)
        }

        viewModel.ineligibilityReasonsResult.observe(this) { resource ->
            handleIneligibilityReasonsState(resource)
        }

        viewModel.notificationResult.observe(this) { resource ->
            handleNotificationSettingsState(resource)
        }
    }

    /**
     * Converts density-independent pixels with the current display metrics, truncating toward
     * zero. At density 1.5, 3 dp gives 4 px and 8 dp gives 12 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * Turns server HTML into styled text with themed bullets. Any exception while parsing,
     * including on unusual input, yields empty text instead of crashing the bind.
     */
    private fun parseHtmlWithBullets(html: String?): CharSequence {
        val rawText: CharSequence = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // trim drops the trailing newlines that block tags leave. The spans inside the
                // trimmed range survive.
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).trim()
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html).trim()
            }
        } catch (e: Exception) {
            SpannableString("")
        }

        val spannable = SpannableStringBuilder(rawText)
        // Every BulletSpan that Html produced is replaced over the same range with a
        // ColoredBulletSpan. That span uses a 3 dp size, an 8 dp gap and the appBlack colour.
        val bulletSpans = spannable.getSpans(0, spannable.length, BulletSpan::class.java)
        for (span in bulletSpans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            // INCLUSIVE_EXCLUSIVE matches the usual paragraph-span flags for the same start and
            // end.
            spannable.setSpan(
                ColoredBulletSpan(dpToPx(3), dpToPx(8), ContextCompat.getColor(this, R.color.appBlack)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * Clears and rebuilds the reward row each time, so a rebind never leaves duplicate chips. Each
     * type gets one inflated row with its icon loaded by Glide and its name as the label.
     */
    private fun renderCampaignTypes(typeList: List<PersonalCampaignItem.TaskType>) {
        binding.rewardFlow.removeAllViews()
        for (i in typeList.indices) {
            // Inflated with attachToParent false and added explicitly below, so layout params come
            // from rewardFlow without double-adding.
            val rowBinding = DataBindingUtil.inflate<SimpleRowBinding>(
                layoutInflater,
                R.layout.campaign_type_layout,
                binding.rewardFlow,
                false
            )
            Glide.with(binding.rewardFlow).load(typeList[i].taskImage)
                .into(rowBinding.iconImageView)
            rowBinding.labelTextView.text = typeList[i].name
            binding.rewardFlow.addView(rowBinding.root)
        }
    }

    /**
     * Handles the detail fetched right after an application. It differs from
     * handleCampaignReloadState only in passing showInteraction true to bindCampaign.
     */
    private fun handleCampaignDetailState(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                setNotTouchable(this@CampaignDetailActivity)
                showProgressBar(binding.loadingBar)
            }

            Resource.Status.SUCCESS -> {

                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                // Takes the first campaign in the result list. An empty or missing list gives
                // null, and bindCampaign then leaves the screen unchanged.
                val baseResponse = resource.data as BaseResponse<PersonalCampaignItem>?
                val campaignDetail = baseResponse?.data?.result?.firstOrNull()
                bindCampaign(campaignDetail, true)
            }
            Resource.Status.ERROR -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                resource.message?.let { showToast(it) }
            }
            // After an authentication failure the message is shown and logout is called. The
            // screen stays usable only until logout acts.
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(this@CampaignDetailActivity)
                resource.message?.let { showToast(it) }
                logout()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Handles ordinary loads and refreshes, including the initial fetch from onCreate.
     */
    private fun handleCampaignReloadState(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                setNotTouchable(this@CampaignDetailActivity)
                showProgressBar(binding.loadingBar)
            }

            Resource.Status.SUCCESS -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                val baseResponse = resource.data as BaseResponse<PersonalCampaignItem>?
                val campaignDetail = baseResponse?.data?.result?.firstOrNull()
                bindCampaign(campaignDetail, false)
            }
            Resource.Status.ERROR -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                resource.message?.let { showToast(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(this@CampaignDetailActivity)
                resource.message?.let { showToast(it) }
                logout()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Deduplicates task types by name. A later task with the same name replaces the earlier entry,
     * so types "Post", "Story", "Post" give two chips and keep the second "Post" object. Types or
     * names that are null are skipped. HashMap iteration means the chips do not follow task order.
     */
    private fun getUniqueTaskTypes(tasks: List<PersonalCampaignItem.Task>): MutableList<PersonalCampaignItem.TaskType> {
        val uniqueTypes = HashMap<String, PersonalCampaignItem.TaskType>()

        for (task in tasks) {
            task.taskType?.let { taskType ->
                taskType.name?.let { typeName ->
                    uniqueTypes[typeName] = taskType
                }
            }
        }

        return uniqueTypes.values.toMutableList()
    }

    /**
     * Writes the whole screen from one campaign. A null campaign leaves the previous state in
     * place. Views are reset first, then set by status, and then the ineligibility override runs,
     * so the order of these blocks matters. When showInteraction is true, UNDER_MODERATION and
     * ACTION_REQUIRED also show the micro-interaction dialog.
     */
    private fun bindCampaign(
        campaignDetail: PersonalCampaignItem?,
        showInteraction: Boolean
    ) {
        campaignDetail?.let { campaignDetail ->
            campaign = campaignDetail

            campaign?.tasks?.let { taskList ->
                renderCampaignTypes(getUniqueTaskTypes(taskList))
            }

            // Withdrawal is offered only when the server allows it. A null flag counts as not
            // allowed.
            if (campaignDetail.canWithdrawParticipation == true) {
                binding.closeIcon.visibility = View.VISIBLE
            } else {
                binding.closeIcon.visibility = View.GONE
            }

            Glide.with(binding.bannerImage).load(campaignDetail.brandDetail?.imageUrl)
                .into(binding.bannerImage)

            // initialise views
            binding.brandNameText.visibility = View.GONE
            // Resets the views that the status branches turn on, so nothing from a previous status
            // stays visible.
            binding.bottomActionText.visibility = View.GONE
            binding.statsFlow.visibility = View.GONE
            binding.ctaText.visibility = View.GONE
            // Detaches the listener from the previous bind before a new one may be attached.
            offsetListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
            offsetListener = null
            // Statuses not listed here keep the reset state: no status badge and no bottom action.
            when (campaignDetail.campaignStatus) {
                CampaignParticipationStatus.APPLY_NOW.code,
                CampaignParticipationStatus.WITHDRAWN.code,
                CampaignParticipationStatus.NOT_ELIGIBLE.code -> {
                    // For campaigns not yet joined, the bottom bar appears only when the app bar
                    // is fully collapsed. With totalScrollRange 600, offset -600 shows it, while
                    // -300 or 0 hides it.
                    offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                        if (appBarLayout != null && abs(verticalOffset) == appBarLayout.totalScrollRange) {
                            binding.bottomContainer.visibility = View.VISIBLE
                        } else if (verticalOffset == 0) {
                            binding.bottomContainer.visibility = View.GONE
                        } else {
                            binding.bottomContainer.visibility = View.GONE
                        }
                    }
                    offsetListener?.let { binding.appBarLayout.addOnOffsetChangedListener(it) }
                    binding.brandNameText.visibility = View.VISIBLE
                    // brandNameText doubles as the apply control and is wired to onApplyClick in
                    // onCreate.
                    binding.bottomActionText.text = getString(R.string.all_apply_now)
                    binding.bottomActionText.visibility = View.VISIBLE
                }
                CampaignParticipationStatus.UNDER_MODERATION.code -> {
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_application_under_moderation)
                    binding.ctaText.setBackgroundResource(R.color.appOrange)

                    binding.bottomActionText.visibility = View.GONE
                    if (showInteraction) {
                        // UNDER_MODERATION is one of only two statuses that show the
                        // micro-interaction dialog after an application.
                        showMicroInteraction(campaignDetail.campaignStatus!!)
                    }
                }
                CampaignParticipationStatus.IN_PROGRESS.code -> {
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_in_progress)
                    binding.ctaText.setBackgroundResource(R.color.appLightGreen)

                    binding.bottomActionText.text = getString(R.string.all_view_task)
                    binding.bottomActionText.visibility = View.VISIBLE
                }
                CampaignParticipationStatus.ACTION_REQUIRED.code -> {
                    // For action-required campaigns the listener keeps the bottom bar visible at
                    // every offset. This overrides anything the layout does while scrolling.
                    offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                        if (appBarLayout != null && abs(verticalOffset) == appBarLayout.totalScrollRange) {
                            binding.bottomContainer.visibility = View.VISIBLE
                        } else if (verticalOffset == 0) {
                            binding.bottomContainer.visibility = View.VISIBLE
                        } else {
                            binding.bottomContainer.visibility = View.VISIBLE
                        }
                    }
                    offsetListener?.let { binding.appBarLayout.addOnOffsetChangedListener(it) }
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_action_required)
                    binding.ctaText.setBackgroundResource(R.color.appOrange)

                    binding.bottomActionText.text = getString(R.string.all_view_task)
                    binding.bottomContainer.visibility = View.VISIBLE
                    binding.bottomActionText.visibility = View.VISIBLE

                    if (showInteraction) {
                        showMicroInteraction(campaignDetail.campaignStatus!!)
                    }
                    // On parallel-flow campaigns, the task-level coachmark runs once until
                    // coach_tl_cd is set.
                    if (campaign?.parallelFlow == 1) {
                        coachmarkViewModel.observeFlag("coach_tl_cd")
                            .observe(this) { flag ->
                                if (!flag) {
                                    showTaskLevelCoachmarkDelayed()
                                }
                            }
                    }
                }
                CampaignParticipationStatus.REJECTED.code -> {
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_rejected)
                    binding.ctaText.setBackgroundResource(R.color.appRed)

                    binding.bottomActionText.visibility = View.GONE
                }
                CampaignParticipationStatus.COMPLETED.code -> {
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_completed)
                    binding.ctaText.setBackgroundResource(R.color.appGreen)

                    binding.bottomActionText.text = getString(R.string.all_view_task)
                    binding.bottomActionText.visibility = View.VISIBLE
                }
                CampaignParticipationStatus.APPLICATION_FULL.code -> {
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_application_full)
                    binding.ctaText.setBackgroundResource(R.color.appRed)

                    binding.bottomActionText.visibility = View.GONE
                }
                CampaignParticipationStatus.EXPIRED.code -> {
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_expired)
                    binding.ctaText.setBackgroundResource(R.color.appRed)

                    binding.bottomActionText.visibility = View.GONE
                }
                CampaignParticipationStatus.PAYMENT_INPROCESS.code -> {
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_payment_inprocess)
                    binding.ctaText.setBackgroundResource(R.color.appLightGreen)

                    binding.bottomActionText.text = getString(R.string.all_view_task)
                    binding.bottomActionText.visibility = View.VISIBLE
                }
                CampaignParticipationStatus.PAYMENT_COMPLETE.code -> {
                    binding.ctaText.visibility = View.VISIBLE
                    binding.ctaText.text = getString(R.string.status_payment_complete)
                    binding.ctaText.setBackgroundResource(R.color.appGreen)

                    binding.bottomActionText.text = getString(R.string.all_view_task)
                    binding.bottomActionText.visibility = View.VISIBLE
                }
            }

            // Runs after the status switch, so ineligibility always wins. It hides apply, badges
            // the campaign as ineligible and shows statsFlow whatever the status.
            if (campaignDetail.notEligible == true) {
                binding.brandNameText.visibility = View.GONE
                binding.ctaText.visibility = View.VISIBLE
                binding.ctaText.text = getString(R.string.all_ineligible)
                binding.bottomActionText.visibility = View.GONE
                binding.statsFlow.visibility = View.VISIBLE
            }

            binding.descriptionText.text = campaignDetail.name

            // Description, readThis and terms HTML each pass through parseHtmlWithBullets. Each
            // then gets web links made clickable, which needs LinkMovementMethod on the view.
            binding.featureText.text = parseHtmlWithBullets(campaignDetail.description?.html)

            Linkify.addLinks(binding.featureText, Linkify.WEB_URLS)
            binding.featureText.movementMethod = LinkMovementMethod.getInstance()

            // The label defaults to "earn up to" and switches to the earning label only for ranged
            // payouts.
            binding.footerText.text = getString(R.string.all_earn_upto)
            // The header amount picks the first case that applies. With both min and max, each end
            // gets reimbursement and amount added: min 100, max 300, reimbursement 50, amount 20
            // gives "170-370". Otherwise it shows amount plus reimbursement, then amount alone,
            // then reimbursement alone. With none of them, the previous text stays.
            if (campaign?.minAmount != null && campaign?.maxAmount != null) {
                // Writes 0.0 into the shared campaign so the sums below can use them directly.
                // Later payout dialogs see these zeros.
                if (campaign?.reimbursement == null) {
                    campaign?.reimbursement = 0.toDouble()
                }

                if (campaign?.amount == null) {
                    campaign?.amount = 0.toDouble()
                }

                binding.footerText.text = getString(R.string.all_earning)
                val formatter = NumberFormat.getNumberInstance(Locale.US)
                binding.headerSubtitleText.text =
                    formatter.format(
                        campaign?.minAmount!!.plus(campaign?.reimbursement!!)
                            .plus(campaign?.amount!!)
                    ) + "-" + formatter.format(
                        campaign?.maxAmount!!.plus(campaign?.reimbursement!!)
                            .plus(campaign?.amount!!)
                    )
            } else if (campaignDetail.amount != null && campaignDetail.reimbursement != null) {
                // Example for the fixed payout: amount 200 and reimbursement 50 display as "250".
                binding.headerSubtitleText.text =
                    NumberFormat.getNumberInstance(Locale.US)
                        .format(campaignDetail.amount!!.plus(campaignDetail.reimbursement!!))
            } else if (campaignDetail.amount != null) {
                binding.headerSubtitleText.text =
                    NumberFormat.getNumberInstance(Locale.US).format(campaignDetail.amount!!)
            } else if (campaignDetail.reimbursement != null) {
                binding.headerSubtitleText.text =
                    NumberFormat.getNumberInstance(Locale.US).format(campaignDetail.reimbursement!!)
            }
            Glide.with(this).load(campaignDetail.imageUrl).into(binding.backIcon)

            binding.termsText.text = parseHtmlWithBullets(campaignDetail.readThis?.html)
            Linkify.addLinks(binding.termsText, Linkify.WEB_URLS)
            binding.termsText.movementMethod = LinkMovementMethod.getInstance()

            binding.statusText.text = parseHtmlWithBullets(campaignDetail.terms?.html)
            Linkify.addLinks(binding.statusText, Linkify.WEB_URLS)
            binding.statusText.movementMethod = LinkMovementMethod.getInstance()

            // A new adapter is built on every bind over the campaign's task list. The task list
            // must be a non-null ArrayList here, because the cast has no fallback.
            binding.videoList.layoutManager = LinearLayoutManager(this)
            adapter =
                CampaignTaskAdapter(
                    campaignDetail.tasks as ArrayList<PersonalCampaignItem.Task>,
                    taskClickListener,
                    stepClickListener
                )
            binding.videoList.adapter = adapter

            // The campaign with id 3170 gets the earn-then-apply coachmark pair under flag
            // coach_mfmm. Every other campaign gets the description coachmark under coach_cd.
            if (campaign?.id == 3170) {
                coachmarkViewModel.observeFlag("coach_mfmm").observe(this) { flag ->
                    if (!flag) {
                        trackEvent("SL_MT")
                        showEarnCoachmark()
                    }
                }
            } else {
                coachmarkViewModel.observeFlag("coach_cd").observe(this) { flag ->
                    if (!flag) {
                        showCampaignDetailCoachmark()
                    }
                }
            }

        }
    }


    /**
     * Spotlights the description once. When the prompt reaches state 3 or 6, the coach_cd flag is
     * set and the WhatsApp check runs. If the prompt cannot be shown, the catch block does the
     * same two things, so the check is never lost.
     */
    private fun showCampaignDetailCoachmark() {
        try {
            MaterialTapTargetPrompt.Builder(this)
                .setTarget(binding.featureText)
                .setPrimaryText("")
                .setBackgroundColour(ContextCompat.getColor(this, R.color.coachmarkBg))
                .setPrimaryTextColour(ContextCompat.getColor(this, R.color.white))
                .setAutoDismiss(true)
                .setAutoFinish(true)
                .setPromptBackground(RectanglePromptBackground())
                .setSecondaryText("Find the campaign description and other details about the campaign.")
                .setPromptStateChangeListener { prompt, state ->
                    if (state == 3 || state == 6) {
                        // Setting the flag makes the observeFlag observer in bindCampaign stop
                        // showing this prompt on later binds.
                        coachmarkViewModel.updateCoachmarkFlag("coach_cd", true)

                        // Reads preferences once and asks the view model to check WhatsApp
                        // settings unless the user already skipped. removeObservers makes it
                        // one-shot.
                        viewModel.userData.observe(this) { userPrefs ->
                            // show whatsapp dialog
                            if (!userPrefs.isWhatsAppSkipped) {
                                viewModel.checkWhatsapp()
                            }
                            viewModel.userData.removeObservers(this)
                        }
                    }
                }
                .show()
        } catch (e: Exception) {
            Logger.logException(e)
            coachmarkViewModel.updateCoachmarkFlag("coach_cd", true)

            viewModel.userData.observe(this) { userPrefs ->
                // show whatsapp dialog
                if (!userPrefs.isWhatsAppSkipped) {
                    viewModel.checkWhatsapp()
                }
                viewModel.userData.removeObservers(this)
            }
        }
    }

    /**
     * The 500 ms delay lets the task list lay out its rows before the first child is looked up.
     */
    private fun showTaskLevelCoachmarkDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            showTaskLevelCoachmark()
        }, 500)
    }

    /**
     * Targets the first visible task row. With no row laid out, nothing is shown and the flag
     * stays unset, so the prompt can show again on a later bind. On failure the flag is set so the
     * prompt is not retried.
     */
    private fun showTaskLevelCoachmark() {
        try {
            val view =
                binding.videoList.getChildAt(0)

            if (view != null) {
                MaterialTapTargetPrompt.Builder(this)
                    .setTarget(view)
                    .setPrimaryText("")
                    .setBackgroundColour(ContextCompat.getColor(this, R.color.coachmarkBg))
                    .setPrimaryTextColour(ContextCompat.getColor(this, R.color.white))
                    .setPromptFocal(CirclePromptFocal())
                    .setPromptBackground(RectanglePromptBackground())
                    .setSecondaryText("One task must be completed and approved before starting the next task.")
                    .setPromptStateChangeListener { prompt, state ->
                        if (state == 3 || state == 6) {
                            coachmarkViewModel.updateCoachmarkFlag(
                                "coach_tl_cd",
                                true
                            )
                        }
                    }
                    .show()
            }
        } catch (e: Exception) {
            Logger.logException(e)
            coachmarkViewModel.updateCoachmarkFlag("coach_tl_cd", true)
        }
    }

    /**
     * The 500 ms delay gives the expanded step list time to lay out after notifyDataSetChanged.
     */
    private fun showStepsCoachmarkDelayed(stepsRecycler: RecyclerView) {
        Handler(Looper.getMainLooper()).postDelayed({
            showStepsCoachmarkOnFirstChild(stepsRecycler)
        }, 500)
    }

    /**
     * Same pattern as the task-level coachmark, but for the first step row under coach_sl_cd. It
     * is skipped without setting the flag when no row exists yet.
     */
    private fun showStepsCoachmarkOnFirstChild(stepsRecycler: RecyclerView) {

        try {
            val view =
                stepsRecycler.getChildAt(0)
            if (view != null) {
                MaterialTapTargetPrompt.Builder(this)
                    .setTarget(view)
                    .setPrimaryText("")
                    .setBackgroundColour(ContextCompat.getColor(this, R.color.coachmarkBg))
                    .setPrimaryTextColour(ContextCompat.getColor(this, R.color.white))
                    .setPromptFocal(CirclePromptFocal())
                    .setPromptBackground(RectanglePromptBackground())
                    .setSecondaryText("All steps can be started at the same time but each step might have a different end time.")
                    .setPromptStateChangeListener { prompt, state ->
                        if (state == 3 || state == 6) {
                            coachmarkViewModel.updateCoachmarkFlag("coach_sl_cd", true)
                        }
                    }
                    .show()
            }
        } catch (e: Exception) {
            Logger.logException(e)
            coachmarkViewModel.updateCoachmarkFlag("coach_sl_cd", true)
        }
    }

    /**
     * First half of the two-prompt sequence. Reaching state 3 or 6, or failing to show, moves on
     * to showApplyCoachmark. coach_mfmm itself is set only by the second prompt.
     */
    private fun showEarnCoachmark() {
        try {
            MaterialTapTargetPrompt.Builder(this)
                .setTarget(binding.featureText)
                .setPrimaryText("")
                .setBackgroundColour(ContextCompat.getColor(this, R.color.coachmarkBg))
                .setPrimaryTextColour(ContextCompat.getColor(this, R.color.white))
                .setAutoDismiss(true)
                .setAutoFinish(true)
                .setPromptBackground(RectanglePromptBackground())
                .setSecondaryText(
                    "Let's help you start earning! \n" +
                            "\n" +
                            "Make a simple post and story on Instagram. See more details after you apply!"
                )
                .setPromptStateChangeListener { prompt, state ->
                    if (state == 3 || state == 6) {
                        showApplyCoachmark()
                    }
                }
                .show()
        } catch (e: Exception) {
            Logger.logException(e)
            showApplyCoachmark()
        }
    }

    /**
     * Points at the apply control for three seconds. Any state change sets coach_mfmm, so the
     * sequence does not repeat. State 3 also dismisses the prompt straight away.
     */
    private fun showApplyCoachmark() {
        try {
            MaterialTapTargetPrompt.Builder(this)
                .setTarget(binding.brandNameText)
                .setPrimaryText("")
                .setBackgroundColour(ContextCompat.getColor(this, R.color.coachmarkBg))
                .setPrimaryTextColour(ContextCompat.getColor(this, R.color.white))
                .setSecondaryText("You are 2 steps away from earning Rs 200! Click on Apply.")
                .setPromptStateChangeListener { prompt, state ->
                    coachmarkViewModel.updateCoachmarkFlag("coach_mfmm", true)
                    if (state == 3) {
                        prompt.dismiss()
                    }
                }
                .showFor(3 * 1000L)
        } catch (e: Exception) {
            Logger.logException(e)
            coachmarkViewModel.updateCoachmarkFlag("coach_mfmm", true)
        }
    }

    /**
     * Handles the result of the ineligible-participation call. Success reports RESULT_OK and
     * fetches the post-application detail. An error either marks the campaign ineligible or starts
     * onboarding for the missing profile fields. The content layout is hidden in every outcome
     * except LOADING.
     */
    private fun handleEligibilityState(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                setNotTouchable(this@CampaignDetailActivity)
                showProgressBar(binding.loadingBar)
            }

            Resource.Status.SUCCESS -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                binding.contentLayout.visibility = View.GONE

                setResult(RESULT_OK)
                viewModel.fetchPostApplicationCampaignDetail()
            }
            Resource.Status.ERROR -> {
                resource.message?.let { showToast(it) }
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                binding.contentLayout.visibility = View.GONE

                try {
                    // An empty or absent missingFields list means nothing the user can fill in
                    // would help, so the screen switches to the ineligible state. Any other list
                    // becomes onboarding steps.
                    val missingFields = resource.baseError?.data?.missingFields
                    if (missingFields == null || missingFields.isEmpty()) {
                        binding.brandNameText.visibility = View.GONE
                        binding.bottomActionText.visibility = View.GONE
                        binding.ctaText.visibility = View.VISIBLE
                        binding.ctaText.text = getString(R.string.all_ineligible)
                        binding.ctaText.setBackgroundResource(R.color.appRed)
                        binding.bottomActionText.text = getString(R.string.all_view_task)
                        binding.statsFlow.visibility = View.VISIBLE
                        // RESULT_OK is still reported so the caller can see the status change even
                        // though the application failed.
                        setResult(RESULT_OK)
                    } else {
                        filterOnboardingSteps(missingFields)
                    }
                } catch (e: Exception) {
                    // A failure while reading the error body or updating views is logged and
                    // leaves the screen as it stands.
                    Logger.logException(e)
                }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                binding.contentLayout.visibility = View.GONE
                clearNotTouchable(this@CampaignDetailActivity)
                resource.message?.let { showToast(it) }
                logout()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Handles the opt-out call. Both success and error refetch the detail so the shown status
     * matches the server. Only success also reports RESULT_OK.
     */
    private fun handleApplicationCanceledState(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                setNotTouchable(this@CampaignDetailActivity)
                showProgressBar(binding.loadingBar)
            }

            Resource.Status.SUCCESS -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                val msg = getString(R.string.application_canceled_msg)
                showToast(msg)
                setResult(RESULT_OK)

                // need to give time to server to update
                viewModel.fetchCampaignDetailWithDelay(2000)
            }
            Resource.Status.ERROR -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                resource.message?.let { showToast(it) }
                viewModel.fetchCampaignDetail()
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(this@CampaignDetailActivity)
                resource.message?.let { showToast(it) }
                logout()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Handles a normal application. Success reports RESULT_OK and loads the post-application
     * detail, which may show the micro-interaction. An error reloads the plain detail.
     */
    private fun handleApplicationWithdrawnState(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                setNotTouchable(this@CampaignDetailActivity)
                showProgressBar(binding.loadingBar)
            }

            Resource.Status.SUCCESS -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                setResult(RESULT_OK)
                viewModel.fetchPostApplicationCampaignDetail()
            }
            Resource.Status.ERROR -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                resource.message?.let { showToast(it) }
                viewModel.fetchCampaignDetail()
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(this@CampaignDetailActivity)
                resource.message?.let { showToast(it) }
                logout()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Unlike the other handlers, this one never blocks touches and shows no message on a plain
     * error. Success opens the sheet with the first result's reasons, which may be null.
     */
    private fun handleIneligibilityReasonsState(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                showProgressBar(binding.loadingBar)
            }

            Resource.Status.SUCCESS -> {
                hideProgressBar(binding.loadingBar)
                val baseResponse = resource.data as BaseResponse<IneligibilityReasons>?
                val ineligibilityReasons = baseResponse?.data?.result?.get(0)?.reasons
                showIneligibilitySheet(ineligibilityReasons)
            }
            Resource.Status.ERROR -> {
                hideProgressBar(binding.loadingBar)
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                resource.message?.let { showToast(it) }
                logout()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Handles the notification settings. Success opens the WhatsApp dialog when an entry named
     * "Whatsapp Notifications" is disabled. Every matching entry opens its own dialog.
     */
    private fun handleNotificationSettingsState(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                setNotTouchable(this@CampaignDetailActivity)
                showProgressBar(binding.loadingBar)
            }

            Resource.Status.SUCCESS -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                val response = resource.data as BaseResponse<NotificationCenterResult>?
                notificationSettings = response?.data?.result!! as ArrayList<NotificationCenterResult>
                for (i in notificationSettings.indices) {
                    if (notificationSettings[i].name == "Whatsapp Notifications") {
                        if (notificationSettings[i].disabled!!) {
                            showWhatsappDialog()
                        }
                    }
                }
            }
            Resource.Status.ERROR -> {
                clearNotTouchable(this@CampaignDetailActivity)
                hideProgressBar(binding.loadingBar)
                resource.message?.let { showToast(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(this@CampaignDetailActivity)
                resource.message?.let { showToast(it) }
                logout()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Close and skip both record the choice with updateWhatsappFlag(true). They differ only in the
     * analytics event sent.
     */
    private fun onWhatsappCloseClick(dialog: Dialog, view: View) {
        trackEvent("CTA_WP_Close")
        viewModel.updateWhatsappFlag(true)
        dialog.dismiss()
    }

    /**
     * Allow asks the view model to opt in and does not set the skip flag.
     */
    private fun onWhatsappAllowClick(dialog: Dialog, view: View) {
        trackEvent("CTA_WP_Allow")
        viewModel.optWhatsapp()
        dialog.dismiss()
    }

    private fun onWhatsappSkipClick(dialog: Dialog, view: View) {
        trackEvent("CTA_WP_Skip")
        viewModel.updateWhatsappFlag(true)
        dialog.dismiss()
    }

    /**
     * Builds the bottom-aligned WhatsApp prompt. It is not cancelable, so only its three buttons
     * close it. requestFeature must run before setContentView, as Android requires, or it throws.
     */
    private fun showWhatsappDialog() {
        val dialog = Dialog(this)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_apply_whatsapp_notification)
        dialog.setCancelable(false)
        dialog.window!!.setGravity(Gravity.BOTTOM)

        val imgDel = dialog.findViewById<ImageView>(R.id.imgDel)
        val btnAllow = dialog.findViewById<TextView>(R.id.btn_allow)
        val btnSkip = dialog.findViewById<TextView>(R.id.btn_skip)

        btnAllow.setOnClickListener {
            onWhatsappAllowClick(dialog, it)
        }
        imgDel.setOnClickListener {
            onWhatsappCloseClick(dialog, it)
        }

        btnSkip.setOnClickListener {
            onWhatsappSkipClick(dialog, it)
        }
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()

        trackEvent("SL_WA")
    }

    /**
     * Registered as a field initialiser so registration happens before the activity starts, as the
     * activity result API requires. TaskActivity and StepDetailActivity both return through it
     * into onApplicationResult.
     */
    var taskLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onApplicationResult(
                result
            )
        }

    /**
     * Opens the birthday sheet with an empty argument bundle.
     */
    private fun showBirthdaySheet() {
        val instaFragment = BirthdayConnectBottomSheet()
        val b = Bundle()
        instaFragment.arguments = b
        instaFragment.show(supportFragmentManager, "Birthday")
    }

    /**
     * Opens the family-details sheet for the current campaign.
     */
    private fun showFamilyDetailSheet() {
        val instaFragment = FamilyConnectBottomSheet()
        val b = Bundle()
        b.putInt("campaignId", campaignId)
        instaFragment.arguments = b
        instaFragment.show(supportFragmentManager, "FamilyDetail")
    }

    /**
     * Arguments are attached before they are filled. This works because the fragment holds the
     * same Bundle object. Null reasons reach the sheet as the text "null".
     */
    private fun showIneligibilitySheet(ineligibilityReasons: String?) {
        val instaFragment = CampaignIneligibilityBottomSheet()
        val b = Bundle()
        instaFragment.arguments = b
        b.putInt("campaignId", campaignId)
        b.putString("ineligibilityReasons", "" + ineligibilityReasons)
        instaFragment.show(supportFragmentManager, "Ineligibility")
    }

    /**
     * The result listener is registered on this activity's lifecycle before the sheet is shown, so
     * the sheet's result is not missed. Only "success" reports RESULT_OK and refetches; "cancel"
     * and "error" are ignored.
     */
    private fun showInstaHandlesSheet() {
        val sheet = InstaHandlesBottomSheetFragment()
        supportFragmentManager.setFragmentResultListener(
            "InstaHandlesResult",
            this
        ) { spinnerRequestKey, result ->
            when (result.getString("status")) {
                "success" -> {
                    setResult(RESULT_OK)
                    viewModel.fetchCampaignDetail()
                }
                "cancel" -> {
                }
                "error" -> {

                }
            }
        }
        sheet.show(supportFragmentManager, "InstaHandles")
    }

    /**
     * Opens the Instagram connect sheet. It reuses the "Ineligibility" fragment tag.
     */
    private fun showInstagramSheet() {
        val instaFragment = InstagramConnectBottomSheet()
        val b = Bundle()
        b.putInt("campaignId", campaignId)
        instaFragment.arguments = b
        instaFragment.show(supportFragmentManager, "Ineligibility")
    }

    /**
     * Waits for user preferences, then shows the dialog. The dialog method removes the observers
     * afterwards, making this one-shot.
     */
    private fun showMicroInteraction(status: Int) {
        viewModel.userData.observe(this) { userPrefs ->
            // show mi
            showMicroInteractionDialog(status, userPrefs)
        }
    }

    /**
     * Shows the post-application dialog with the campaign id and status. The Instagram section
     * appears only for connect flags "1" to "3". A "success" result opens the task screen and
     * closes the dialog.
     */
    private fun showMicroInteractionDialog(status: Int, userPrefs: UserPreferences) {
        val bottomInsightFragment = MicroInteractionDialogFragment()

        val b = Bundle()
        when (userPrefs.instagramConnectFlag) {
            "1", "2", "3" -> b.putBoolean("showInstagramSection", true)
        }
        b.putInt("campaignId", campaignId)
        b.putInt("campaignStatus", status)

        supportFragmentManager.setFragmentResultListener(
            "microInteractionResult",
            this
        ) { spinnerRequestKey, result ->
            when (result.getString("status")) {
                "success" -> {
                    // show tasks
                    val intent = Intent(this, TaskActivity::class.java)
                    intent.putExtra("campaignId", campaignId)
                    taskLauncher.launch(intent)
                    // Dismissing can throw if the fragment has already gone. The failure is logged
                    // instead.
                    try {
                        bottomInsightFragment.dismiss()
                    } catch (e: Exception) {
                        Logger.logException(e)
                    }
                }
                "cancel" -> {
                }
                "error" -> {

                }
            }
        }

        bottomInsightFragment.arguments = b

        bottomInsightFragment.show(supportFragmentManager, "MicroInteration")

        // Clears every userData observer owned by this activity, including the one that called
        // this method.
        viewModel.userData.removeObservers(this)
    }


    /**
     * Also registered at construction time. Its results go to onOnboardingResult.
     */
    private var onboardingLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onOnboardingResult(
                result
            )
        }

    /**
     * RESULT_OK moves the onboarding queue forward. RESULT_CANCELED falls back to the Instagram
     * sheet, and any other code does nothing.
     */
    private fun onOnboardingResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            // continue onboarding
            showNextOnboardingStep()
        } else if (result.resultCode == RESULT_CANCELED) {
            showInstagramSheet()
        }
    }

    /**
     * Takes the next queued step. An empty queue retries ineligible participation with the extra
     * argument 0. A known step is removed and its sheet shown. If the first step is an
     * unrecognised field, it stays queued and checkForForcedUpdate is called instead.
     */
    fun showNextOnboardingStep() {
        if (onboardingSteps.isEmpty()) {
            viewModel.participateIneligibleCampaign(campaignId, 0)
            return
        }
        if (onboardingSteps.size > 0) {
            if (onboardingSteps[0] == "dob") {
                // remove drops the first matching entry, which here is the one just checked at
                // index 0.
                onboardingSteps.remove("dob")
                showBirthdaySheet()
                return
            } else if (onboardingSteps[0] == "familydetail") {
                onboardingSteps.remove("familydetail")
                showFamilyDetailSheet()
                return
            } else if (onboardingSteps[0] == "instagram") {
                onboardingSteps.remove("instagram")
                showInstagramSheet()
                return
            }
            checkForForcedUpdate()
        }
    }

    /**
     * Maps missing profile fields to onboarding steps and starts the first one. Birthday, family
     * and Instagram fields each collapse to one step. For example,
     * ["kids_info","dob","is_mother","insta_followers"] becomes
     * ["familydetail","dob","instagram"], so the family sheet opens first. Unrecognised field
     * names are queued as they are, once per occurrence.
     */
    private fun filterOnboardingSteps(missingFields: List<String>?) {
        // The caller has already ruled out null and empty lists, so the assertion holds for every
        // call made in this code.
        val fields = missingFields!!
        for (i in fields.indices) {
            if (fields[i] == "dob") {
                if (!onboardingSteps.contains("dob")) onboardingSteps.add("dob")
            } else if (fields[i] == "is_mother" || fields[i] == "kids_info" || fields[i] == "is_expecting") {
                if (!onboardingSteps.contains("familydetail")) onboardingSteps.add("familydetail")
            } else if (fields[i] == "instagram_handle" || fields[i] == "insta_followers"
                || fields[i] == "instagram_account_type"
            ) {
                if (!onboardingSteps.contains("instagram")) onboardingSteps.add("instagram")
            } else {
                onboardingSteps.add(fields[i])
            }

        }

        showNextOnboardingStep()
    }

    /**
     * Every event carries the parsed campaign id under CampaignID, or 0 when none was parsed.
     */
    private fun trackEvent(eventName: String) {
        val paramArray = HashMap<String, Any>()
        paramArray["CampaignID"] = campaignId
        analyticsManager.trackEventWithParams(eventName, paramArray)
    }

    /**
     * The order matters. The binding is created first, then the id is resolved, then the view
     * model gets the id, observers are attached, and the first fetch starts. Click handlers are
     * wired last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CampaignDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.lifecycleOwner = this
        // Exposes the view model to layout binding expressions, which observe its LiveData through
        // the lifecycle owner set above.
        binding.setViewModel(viewModel)

        // get campaign id
        try {
            // Deep links carry the id as a string. Normal launches may pass it as an Int or,
            // failing that, as a String under the same key. For example, a deep link with
            // campaign_id "42" gives 42.
            val isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false)
            if (isDeepLink) {
                // A missing deep-link id parses as "0", leaving campaignId at 0.
                campaignId = Integer.parseInt(intent.getStringExtra("campaign_id") ?: "0")
            } else {
                // A non-zero Int extra wins. Otherwise the String form of the same key is tried.
                if (intent.getIntExtra("campaignId", 0) != 0) {
                    campaignId = intent.getIntExtra("campaignId", 0)
                } else {
                    intent.getStringExtra("campaignId")?.let {
                        // A non-numeric string throws here. The empty catch below swallows it, so
                        // campaignId keeps its last value.
                        campaignId = it.toInt()
                    }
                }
            }
        } catch (e: Exception) {
        }

        trackEvent("SL_CD")
        // Must be set before fetchCampaignDetail, which is called without arguments.
        viewModel.campaignId = campaignId
        observeViewModel()
        viewModel.fetchCampaignDetail()

        // Visible only while the campaign can still be applied to.
        binding.brandNameText.setOnClickListener {
            onApplyClick(it)
        }

        binding.avatarImage.setOnClickListener {
            onBackClick(it)
        }

        binding.bottomActionText.setOnClickListener {
            onViewTasksClick(it)
        }

        // Opens the ineligibility-reasons sheet after fetching the reasons.
        binding.infoText.setOnClickListener {
            onIneligibilityReasonClick(it)
        }

        binding.shareIcon.setOnClickListener {
            shareCampaign(it)
        }

        binding.closeIcon.setOnClickListener {
            showOptOutMenu(it)
        }

        binding.timeText.setOnClickListener {
            showGetHelp(it)
        }

        // Opens the payout details once the user preferences are available.
        binding.progressText.setOnClickListener {
            showPayoutDetails(it)
        }
    }

    /**
     * Only the update request code is handled. If the update flow was not completed and the update
     * is forced, checkAppUpdate(true) runs again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == updateRequestCode) {
            if (resultCode != RESULT_OK && forcedUpdate) {
                checkAppUpdate(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding reference lets its views be released with the destroyed activity.
        _binding = null
    }
}
