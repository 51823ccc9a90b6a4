/*
 * Runs the app's home screen. It wires a bottom navigation bar to four navigation graphs, routes
 * notification taps to other screens, and shows a chain of coachmarks over the bottom-bar items.
 * On creation it asks HomeViewModel for user details and payment details, then reacts to their
 * LiveData results by saving the user and toggling a badge on the profile item. A launch that
 * carries branchData is handed to BranchActivity; any other launch goes through onNewIntent, which
 * parses the notificationExtras bundle into a NotificationPayload and switches on its type.
 * Screens opened through activityResultLauncher refresh the home fragment when they return
 * RESULT_OK.
 */
package com.selvilor.mymoney.campaign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.deeplinkdispatch.DeepLink
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.firebase.MoEFireBaseHelper
import com.selvilor.mymoney.R
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaignStatusActivity.CampaignStatusActivity
import com.selvilor.mymoney.deeplink.BranchActivity
import com.selvilor.mymoney.helpDeskVideosListing.HelpDeskVideosActivity
import com.selvilor.mymoney.helpDeskVideosListing.VideoPlayerActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel
import com.selvilor.mymoney.post.ActivityPostDetail
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.task.ui.TaskActivity
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivity
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivity
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import com.selvilor.mymoney.util.Constants
import com.truecaller.android.sdk.TruecallerSDK
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.HomeActivityBinding
import event.Event
import logging.Logger
import app.navigation2.findFirstChildFragment
import navigation.setupWithNavGraphs
import notification.settings.NotificationPayload
import app.userprefs.UserPreferences
import velnenix.com.flyy.views.FlyyRewardsActivity
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import java.util.Objects

/**
 * Hilt injects this activity through the generated Hilt_HomeActivity base, and the DeepLink
 * annotation makes it the target of the home deep-link constant.
 */
@AndroidEntryPoint
@DeepLink(Constants.DeepLinking.DEEP_LINK_HOME)
class HomeActivity : Hilt_HomeActivity() {

    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Shared key channel for the coachmark chain: posting "Profile" or "Helpdesk" here shows the
     * matching prompt through the observer set up in onCreate.
     */
    private val coachmarkShareViewModel: CoachmarkSharedViewModel by viewModels()

    /**
     * Holds whatever setupWithNavGraphs returns and is replaced each time setupNavigation runs.
     */
    private var navControllerLiveData: LiveData<NavController>? = null

    /**
     * Assigned in onCreate; every binding!! elsewhere in the class depends on onCreate having run
     * first.
     */
    private var binding: HomeActivityBinding? = null

    /**
     * Returns at once when there is no notificationExtras bundle, so plain launches pass through
     * untouched. Each string extra is copied only when present, so absent keys leave the
     * NotificationPayload defaults in place. The whole dispatch sits in one try, so a bad payload,
     * such as a null or non-numeric task or step id, is logged instead of crashing, and no screen
     * opens for it.
     */
    private fun handleNotificationIntent(intent: Intent) {
        if (intent.getParcelableExtra<Bundle?>("notificationExtras") == null) {
            return
        }

        // The bundle is read a second time after the null check; the !! relies on the same extra
        // still being there.
        val extras = intent.getParcelableExtra<Bundle?>("notificationExtras")!!
        val notificationPayload = NotificationPayload()

        if (extras.getString("campaign_id") != null) {
            val campaignId = extras.getString("campaign_id")

            // campaign_id must be an integer string. A value that does not parse leaves
            // campaignId unset.
            campaignId!!.toIntOrNull()?.let { notificationPayload.campaignId = it }
        }
        if (extras.getString("title") != null) {
            notificationPayload.title = extras.getString("title")
        }
        if (extras.getString("body") != null) {
            notificationPayload.body = extras.getString("body")
        }
        if (extras.getString("step_id") != null) {
            notificationPayload.stepId = extras.getString("step_id")
        }
        if (extras.getString("task_id") != null) {
            notificationPayload.taskId = extras.getString("task_id")
        }
        if (extras.getString("type") != null) {
            notificationPayload.notificationType = extras.getString("type")
        }
        if (extras.getString("message") != null) {
            notificationPayload.message = extras.getString("message")
        }
        try {
            val notificationType = notificationPayload.notificationType
            // Recorded before dispatch, also when the type is null or matches no branch; in that
            // case the event is sent with an empty parameter map.
            trackNotificationClick(notificationType)

            if (notificationType != null) {
                // A type string that matches no branch opens nothing; only the analytics event
                // above is left.
                when (notificationType) {
                    "referral" -> {
                        navigateTo(this, ReferMyMoneyActivity::class.java, false)
                    }

                    "scratch_card" -> {
                        // CLEAR_TASK together with NEW_TASK finishes every activity in the current
                        // task, this one included, so the rewards screen becomes the task root and
                        // Back does not return here.
                        val b = Intent(this, FlyyRewardsActivity::class.java)
                        b.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(b)
                        overridePendingTransition(0, 0)
                    }

                    "my_money_earnings" -> {
                        startActivity(
                            Intent(this, EarningDashboardActivity::class.java)
                        )
                        overridePendingTransition(0, 0)
                    }

                    "notif_center" -> {
                        // Switches the bottom tab in place instead of starting another activity.
                        selectNotificationTab()
                    }

                    "mymoney_settings" -> {
                        // Each profile-related type sends a different "type" string to
                        // ProfileDetailActivity ("47" here, "39", "59", "52", "54", "55", "75",
                        // "56" and "53" below), always as a string, never as an int.
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)

                        myIntent.putExtra("type", "47")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "mymoney_pancard", "mymoney_bankdetails" -> {
                        // The PAN-card and bank-details types open the same screen with the same
                        // "type" value.
                        val myIntent = Intent(this, PaymentDetailActivity::class.java)
                        myIntent.putExtra("type", "25")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "group_new_response" -> {
                        val mBundle = Bundle()
                        mBundle.putString("postId", extras.getString("postId"))
                        navigateToWithBundle(this, ActivityPostDetail::class.java, mBundle, false)
                    }

                    "personal_info" -> {
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)
                        myIntent.putExtra("type", "39")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "dob" -> {
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)
                        myIntent.putExtra("type", "59")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "family_detail" -> {
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)
                        myIntent.putExtra("type", "52")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "instagram_info" -> {
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)
                        myIntent.putExtra("type", "54")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "facebook_info" -> {
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)
                        myIntent.putExtra("type", "55")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "youtube_info" -> {
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)
                        myIntent.putExtra("type", "75")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "whatsapp_info" -> {
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)
                        myIntent.putExtra("type", "56")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "instagram_connect" -> {
                        val myIntent = Intent(this, ProfileDetailActivity::class.java)
                        // Unlike the other ProfileDetailActivity branches, this one clears the
                        // task, so this activity is finished along with the rest of the stack.
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        myIntent.putExtra("type", "53")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "group_new_reply" -> {
                        val mBundle = Bundle()
                        mBundle.putString("postId", extras.getString("postId"))
                        mBundle.putString("responseId", extras.getString("responseId"))
                        mBundle.putString("parentId", extras.getString("responseId"))
                        mBundle.putString("notificationType", "group_new_reply")
                        navigateToWithBundle(this, ActivityPostDetail::class.java, mBundle, false)
                    }

                    "campaign_listing" -> {
                        // Starts HomeActivity itself with type "21" instead of switching a tab
                        // here.
                        val myIntent = Intent(this, HomeActivity::class.java)
                        myIntent.putExtra("type", "21")
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "campaign_detail" -> {
                        val myIntent = Intent(this, CampaignDetailActivity::class.java)
                        myIntent.putExtra("type", "23")
                        myIntent.putExtra(
                            "campaignId",
                            notificationPayload.campaignId
                        )
                        // Launched through activityResultLauncher, unlike the other branches, so a
                        // RESULT_OK return refreshes the home fragment.
                        activityResultLauncher.launch(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "steps_listing" -> {
                        // The trim lambda strips every character up to and including a space, so a
                        // blank task id opens nothing, and a null one throws in !! and lands in
                        // the catch. Example: "12" passes and is parsed to 12; "abc" passes the
                        // check, but parseInt throws NumberFormatException, which is logged.
                        if (notificationPayload.taskId!!.trim { it <= ' ' }.isNotEmpty()) {
                            val myIntent = Intent(this, TaskActivity::class.java)
                            myIntent.putExtra("type", "48")
                            myIntent.putExtra(
                                "campaignId",
                                notificationPayload.campaignId
                            )
                            myIntent.putExtra(
                                "taskId",
                                Integer.parseInt(notificationPayload.taskId!!)
                            )
                            startActivity(myIntent)
                            overridePendingTransition(0, 0)
                        }
                    }

                    "step_detail", "step_detail_auto_scroll" -> {
                        // Both step types open the same intent; the type string itself is not
                        // forwarded, and a non-numeric stepId throws into the catch just as a bad
                        // taskId does.
                        if (notificationPayload.stepId!!.trim { it <= ' ' }.isNotEmpty()) {
                            val myIntent = Intent(this, StepDetailActivity::class.java)
                            myIntent.putExtra("type", "49")
                            myIntent.putExtra(
                                "stepId",
                                Integer.parseInt(notificationPayload.stepId!!)
                            )
                            startActivity(myIntent)
                            overridePendingTransition(0, 0)
                        }
                    }

                    "helpdesk_videos" -> {
                        selectHelpdeskVideosTab()
                    }

                    "group_new_post", "group_membership" -> {
                        // Writes to getIntent(), the activity's stored intent, not to the intent
                        // parameter. The tab switches here only when isForeground is "1";
                        // otherwise setupNavigation's own check of the notification type selects
                        // the helpdesk tab.
                        getIntent().putExtra("discussion", "discussion")
                        if (extras.getString("isForeground") == "1") {
                            selectHelpdeskDiscussionsTab()
                        }
                    }

                    "helpdesk_video_player" -> {
                        val videoPlayMBundle = Bundle()
                        videoPlayMBundle.putString("url", extras.getString("video_url"))
                        videoPlayMBundle.putString("videoId", extras.getString("videoId"))
                        navigateToWithBundle(this, VideoPlayerActivity::class.java, videoPlayMBundle, false)
                    }

                    "helpdesk_video_listing" -> {
                        val videoListMBundle = Bundle()
                        videoListMBundle.putString("id", extras.getString("collectionId"))
                        navigateToWithBundle(this, HelpDeskVideosActivity::class.java, videoListMBundle, false)
                    }

                    "all_campaigns" -> {
                        // These two types only tag the handled intent with notificationLanding;
                        // they open no screen.
                        intent.putExtra("notificationLanding", "all_campaigns")
                    }

                    "my_campaigns" -> {
                        intent.putExtra("notificationLanding", "my_campaigns")
                    }

                    "campaign_completion_popup", "earnings_page_popup" -> {
                        val myIntent = Intent(this, CampaignStatusActivity::class.java)
                        // The raw type is passed through, so one status screen serves both popup
                        // kinds.
                        myIntent.putExtra("notif_type", notificationType)
                        myIntent.putExtra(
                            "campaignId",
                            notificationPayload.campaignId
                        )
                        startActivity(myIntent)
                        overridePendingTransition(0, 0)
                    }

                    "external_link" -> {
                        val externalLink = extras.getString("link")
                        openUrlInCustomTab(externalLink)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
          // Logged under the tag handleNotificationEvents; nothing is shown to the user.
          Logger.e(e, "handleNotificationEvents")
        }
    }

    private fun selectNotificationTab() {
        val mBottomNavigationView = binding!!.bottomNav
        mBottomNavigationView.selectedItemId = R.id.notification_nav
    }

    /**
     * Only the keys "Profile" and "Helpdesk" show a prompt; any other key, null included, does
     * nothing. Each prompt captures touches both on its focal area and outside it, and its
     * listener passes every state change to the matching finish handler.
     */
    private fun showCoachmarksForTab(tab: String?) {
        if (tab == "Profile") {
            val view: View = binding!!.bottomNav.findViewById(R.id.profile_nav)
            MaterialTapTargetPrompt.Builder(this).setTarget(view)
                .setPrimaryText("")
                .setBackgroundColour(ContextCompat.getColor(this, R.color.coachmarkBg))
                .setSecondaryTextColour(ContextCompat.getColor(this, R.color.white))
                .setCaptureTouchEventOnFocal(true)
                .setCaptureTouchEventOutsidePrompt(true)
                .setSecondaryText("View your earnings and access your profile here.")
                .setPromptStateChangeListener { prompt: MaterialTapTargetPrompt?, state: Int ->
                    onProfileCoachmarkFinished(prompt!!, state)
                }.show()
        }
        if (tab == "Helpdesk") {
            val helpBot: View = binding!!.bottomNav.findViewById(R.id.helpdesk_nav)
            MaterialTapTargetPrompt.Builder(this).setTarget(helpBot)
                .setPrimaryText("")
                .setBackgroundColour(ContextCompat.getColor(this, R.color.coachmarkBg))
                .setSecondaryTextColour(ContextCompat.getColor(this, R.color.white))
                .setCaptureTouchEventOnFocal(true)
                .setCaptureTouchEventOutsidePrompt(true)
                .setSecondaryText("Looking for help? Access our FAQs and video tutorials here!")
                .setPromptStateChangeListener { prompt: MaterialTapTargetPrompt?, state: Int ->
                    onHelpdeskCoachmarkFinished(prompt!!, state)
                }.show()
        }
    }

    /**
     * States 3 and 6 both advance the chain. Posting "Helpdesk" to the shared key fires the
     * observer in onCreate, which then shows the helpdesk prompt. Every other state is ignored.
     */
    private fun onProfileCoachmarkFinished(prompt: MaterialTapTargetPrompt, state: Int) {
        if (state == 3 || state == 6) {
            coachmarkShareViewModel.postKey("Helpdesk")
        }
    }

    private fun onHelpdeskCoachmarkFinished(prompt: MaterialTapTargetPrompt, state: Int) {
        if (state == 3 || state == 6) {
            // The registration-flow check starts only after the helpdesk prompt, the last one in
            // the chain, ends in state 3 or 6.
            homeViewModel.registrationFlowLiveData.observe(this) { registrationFlowFlag: Boolean? ->
                onRegistrationFlowChecked(
                    registrationFlowFlag
                )
            }
        }
    }

    /**
     * removeObservers drops every observer this activity holds on registrationFlowLiveData, so the
     * check runs once. It runs whether or not the flag is true: false or null just stops
     * listening, and only true completes the flow.
     */
    private fun onRegistrationFlowChecked(registrationFlowFlag: Boolean?) {
        if (registrationFlowFlag == true) {
            homeViewModel.completeRegistrationFlow()
        }
        homeViewModel.registrationFlowLiveData.removeObservers(this)
    }

    /**
     * Only the result for updateRequestCode is handled. If the update screen returns anything but
     * RESULT_OK while forcedUpdate is set, checkAppUpdate(true) runs again, which sends the user
     * back into the update flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == updateRequestCode){
            if (resultCode != RESULT_OK) {
                if (forcedUpdate) {
                    checkAppUpdate(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and before any call that dereferences
        // binding!!.
        binding = HomeActivityBinding.inflate(
            layoutInflater
        )

        // Clear TrueCaller SDK state
        TruecallerSDK.clear()

        setContentView(binding!!.root)
        checkForForcedUpdate()
        analyticsManager.trackEventFlag(
            "SL_HOME", false
        )

        // On a fresh start, navigation is set up before the observers and the intent handling, so
        // tab selections made by notifications act on a configured bottom bar.
        initNav(savedInstanceState)

        observeUserDetails()
        observePaymentDetails()
        coachmarkShareViewModel.keyData.observe(this) { key ->
            showCoachmarksForTab(key)
        }
        // Each emission sends the stored user id to analytics.
        homeViewModel.userPreferencesLiveData.observe(this) { userPreferences ->
            onUserEventReceived(
                userPreferences
            )
        }

        // The token is fetched on every onCreate and sent both to the view model and to
        // MoEFireBaseHelper.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                onFcmTokenFetched(task)
            }

        // A branchData launch is forwarded to BranchActivity through activityResultLauncher, and
        // for that launch the notification handling in onNewIntent is skipped.
        if (intent.hasExtra("branchData") && intent.getParcelableExtra<BranchModel?>("branchData") != null) {
            val branchModel = intent.getParcelableExtra<BranchModel?>("branchData")!!

            val branchIntent = Intent(this, BranchActivity::class.java)
            branchIntent.putExtra("branchData", branchModel)
            activityResultLauncher.launch(branchIntent)
        } else {
            // check and handle intent and intent extras
            onNewIntent(intent)
        }
    }

    /**
     * Reached both from the system, for intents delivered to a running instance, and from
     * onCreate, for the launch intent, so both paths end in handleNotificationIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // handle notification intent
        handleNotificationIntent(intent)
    }

    /**
     * Finds the campaign list page that is showing: the first fragment in the nav host, then the
     * pager adapter's item at the current page.
     */
    override fun onStop() {
        super.onStop()

        // Flush any pending impressions
        try {
            // If any step fails, such as a missing nav host, an empty fragment list or a page that
            // is not an AllCampaignListFragment, it throws and is logged at debug level, so
            // stopping never fails because of the flush.
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
            val childFragment = navHostFragment.childFragmentManager.fragments[0]

            if (childFragment is HomeFragment) {
                // Navigate through the pager to find the active AllCampaignListFragment
                val viewPager = childFragment.viewBinding.viewPager
                val currentTab = viewPager.currentItem
                
                // Get the fragment for the current tab from the adapter
                val pagerAdapter = childFragment.campaignListPagerAdapter
                val fragment = pagerAdapter.instantiateItem(viewPager, currentTab) as AllCampaignListFragment
                fragment.flushImpressions()
            }
        } catch (e: Exception) {
            Logger.d(e)
        }
    }

    /**
     * Calls setupNavigation only on a fresh start. On recreation, onRestoreInstanceState calls it
     * instead, so it runs once per creation either way.
     */
    private fun initNav(savedInstanceState: Bundle?) {

        if (savedInstanceState == null) {
            setupNavigation()
        }
    }

    private fun onUserEventReceived(userPreferences: UserPreferences) {
        // The value passed to setUserEmail is userPreferences.userId, exactly as the code does it.
        analyticsManager.setUserEmail(userPreferences.userId)
    }

    /**
     * On failure the exception is logged, and neither the view model nor MoEFireBaseHelper gets a
     * token.
     */
    private fun onFcmTokenFetched(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.e(task.exception, "FirebaseInstallations")
            return
        }

        val token = task.result

        homeViewModel.updateFcmToken(token)
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
    }

    /**
     * The framework calls this only when saved state exists, after onStart; it covers the case
     * that initNav skips.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }

    /**
     * If the menu item view is not found, findBadgeView returns null and the safe call changes
     * nothing. Hiding uses GONE, so the badge takes no space.
     */
    private fun setBottomNavBadgeVisible(view: BottomNavigationView, @IdRes menuItem: Int, visible: Boolean) {
        findBadgeView(view, menuItem)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The badge layout is inflated into the menu item view the first time it is asked for. Because
     * attachToRoot is true, later calls find R.id.menuItemBadge already there and reuse it instead
     * of inflating again.
     */
    private fun findBadgeView(view: View, menuItem: Int): ImageView? {
        var result: ImageView? = null

        val container = view.findViewById<ViewGroup>(menuItem)

        container?.let {
            result = container.findViewById(R.id.menuItemBadge)
            if (result == null) {
                LayoutInflater.from(container.context).inflate(R.layout.custom_badge_bottom_nav, container, true)
                result = container.findViewById(R.id.menuItemBadge)
            }
        }

        return result
    }

    private fun setupNavigation() {
        val bottomNavigationView = binding!!.bottomNav
        // Setting the tint list to null shows the menu icons in their own colours instead of a
        // shared tint.
        bottomNavigationView.itemIconTintList = null

        // The four graphs are passed in one list together with the activity's intent. The tab
        // choices below come after this call so that selectedItemId acts on a bar that is already
        // wired.
        navControllerLiveData = bottomNavigationView.setupWithNavGraphs(
            listOf(R.navigation.home_nav, R.navigation.helpdesk_nav, R.navigation.notification_nav, R.navigation.profile_nav),
            supportFragmentManager,
            R.id.nav_host_container,
            intent
        )

        // Any "from" extra that contains "helpdesk" anywhere selects the helpdesk tab. The
        // requireNonNull only restates the null check before it.
        if (getIntent().getStringExtra("from") != null && Objects.requireNonNull<String>(getIntent().getStringExtra("from"))
                .contains("helpdesk")
        ) {
            bottomNavigationView.selectedItemId = R.id.helpdesk_nav
        }

        // Each of the following checks can set selectedItemId, but helpdesk is the only tab any of
        // them chooses, so their order does not change the outcome.
        val branchIntent =
            getIntent().getParcelableExtra<BranchModel?>("branchData")

        if (branchIntent != null) {
            if (branchIntent.dest == "helpdeskDiscussions" || branchIntent.dest == "helpdeskVideos") {
                bottomNavigationView.selectedItemId = R.id.helpdesk_nav
            }
        }

        val notificationIntent =
            getIntent().getParcelableExtra<Bundle?>("notificationExtras")

        if (notificationIntent != null) {
            if (notificationIntent.getString("type") == "group_new_post" || notificationIntent.getString("type") == "group_membership") {
                bottomNavigationView.selectedItemId = R.id.helpdesk_nav
            }
        }

        // The match is exact: any other deep_link_uri value, or none, leaves the default tab
        // selected.
        if (getIntent().getStringExtra("deep_link_uri") == "mym://app.example/discussions" || getIntent().getStringExtra("deep_link_uri") == "mym://app.example/videos") {
            bottomNavigationView.selectedItemId = R.id.helpdesk_nav
        }
    }

    /**
     * Wrapped in its own try, so an analytics failure cannot stop the notification dispatch that
     * follows.
     */
    private fun trackNotificationClick(notificationType: String?) {
        try {
            val data = HashMap<String, Any>()
            notificationType?.let {
                data["notificationType"] = it
            }
            analyticsManager.trackEventWithParams("Notification_Click", data)
        } catch (e: java.lang.Exception) {
            Logger.e(e, "Notification Analytics Error")
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        refreshHomeFragmentOnResult(result)
    }

    /**
     * Only RESULT_OK triggers a refresh. If the first child fragment is not HomeFragment, for
     * example while another tab is showing, nothing is refreshed.
     */
    private fun refreshHomeFragmentOnResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                val childFragment = supportFragmentManager.findFirstChildFragment()
                if (childFragment is HomeFragment){
                    childFragment.refreshHome()
                }
            } catch (e: Exception) {
               Logger.d(e)
            }
        }
    }

    private fun observeUserDetails() {
        // The fetch is requested before observing; the result still reaches the observer because
        // LiveData hands its latest value to a new active observer.
        homeViewModel.fetchUserDetails()
        homeViewModel.userDetailsLiveData.observe(this) { event ->
            handleUserDetailsResult(event)
        }
    }

    /**
     * Only SUCCESS is acted on; every other status is ignored. The first entry of the result list
     * is stored on the view model, and it is saved locally only when non-null.
     */
    private fun handleUserDetailsResult(event: Event<Resource<BaseResponse<UserDetailResult>>>) {
        val baseResponseResource = event.content ?: return

        when (baseResponseResource.status) {
            Resource.Status.SUCCESS -> {
                homeViewModel.userDetail =
                    baseResponseResource.data?.data?.result?.get(0)

                val userDetail = baseResponseResource.data?.data?.result?.get(0)
                if (userDetail != null) {
                    homeViewModel.saveUserDetails(userDetail)
                    homeViewModel.saveUserAttributes(userDetail)
                }

                velnenix.com.flyy.FlyyManager.setUser(homeViewModel.userDetail?.userId)
                // The display name is the first and last names joined by a single space.
                velnenix.com.flyy.FlyyManager.setUserName(homeViewModel.userDetail?.firstName + " " + homeViewModel.userDetail?.lastName)
            }
            else -> {
            }
        }
    }

    private fun observePaymentDetails() {
        // Same request-then-observe order as observeUserDetails.
        homeViewModel.fetchPaymentDetails()
        homeViewModel.paymentDetailsLiveData.observe(this) { event ->
            handlePaymentDetailsResult(event)
        }
    }

    /**
     * Unlike user details, failures are shown to the user here: ERROR shows the server message as
     * a toast when there is one, and AUTHENTICATION_FAILURE does the same and then logs out.
     */
    private fun handlePaymentDetailsResult(event: Event<Resource<BaseResponse<UserPaymentDetailsModel>>>) {
        val baseResponseResource = event.content ?: return

        when (baseResponseResource.status) {
            Resource.Status.SUCCESS -> {
                homeViewModel.paymentDetails =
                    baseResponseResource.data?.data?.result?.get(0)

                val paymentDetails = baseResponseResource.data?.data?.result?.get(0)
                if (paymentDetails != null){
                    // defaultAccount and its id must be non-null; these !! throw otherwise.
                    val defaultId = paymentDetails.defaultAccount!!.id!!
                    // Worked examples: default account id 5 with accountsAdded 0 shows the badge.
                    // default account id 0 with an empty failed list hides it. Any non-empty failed
                    // list shows it, regardless of the account fields.
                    val isAccountAdded = paymentDetails.accountsAdded

                    // The badge stays hidden unless a default account is pending or payments have failed
                    if (
                        !(defaultId > 0
                        && isAccountAdded != null
                        && isAccountAdded == 0)
                        && paymentDetails.failed.isNullOrEmpty()
                    ) {
                        val bottomNavigationView = binding!!.bottomNav
                        setBottomNavBadgeVisible(bottomNavigationView, R.id.profile_nav, false)
                    } else {
                        val bottomNavigationView = binding!!.bottomNav
                        setBottomNavBadgeVisible(bottomNavigationView, R.id.profile_nav, true)
                    }
                }
            }
            Resource.Status.ERROR -> {
                val message = baseResponseResource.message
                if (message != null) {
                    showToast(message)
                }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                val message = baseResponseResource.message
                if (message != null) {
                    showToast(message)
                }
                // logout runs even when there is no message to show.
                logout()
            }
            else -> {
            }
        }
    }

    /**
     * Writes landingTab onto the activity's own intent before switching, so the value is already
     * in place when the helpdesk tab is selected.
     */
    fun selectHelpdeskDiscussionsTab() {
        getIntent().putExtra("landingTab", "discussion")
        val mBottomNavigationView = binding!!.bottomNav
        mBottomNavigationView.selectedItemId = R.id.helpdesk_nav
    }

    /**
     * Same sequence as selectHelpdeskDiscussionsTab, but with the "videos" landing value.
     */
    fun selectHelpdeskVideosTab() {
        getIntent().putExtra("landingTab", "videos")
        val mBottomNavigationView = binding!!.bottomNav
        mBottomNavigationView.selectedItemId = R.id.helpdesk_nav
    }

    /**
     * Returns to the home tab through the same selectedItemId path the other tab selectors use.
     */
    fun selectHomeTab() {
        val mBottomNavigationView = binding!!.bottomNav
        mBottomNavigationView.selectedItemId = R.id.home_nav
    }
}
