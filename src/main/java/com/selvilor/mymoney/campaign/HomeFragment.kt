/*
 * Shows the home screen's two campaign tabs, with all-for-you at position 0 and my-feed at
 * position 1, on a ViewPager backed by CampaignPagerAdapter, along with banners for onboarding,
 * profile completion and Instagram handles. onCreateView inflates the binding, builds the adapter,
 * wires the LiveData observers and starts the profile-completion and Instagram-handle fetches.
 * onViewCreated then attaches the adapter, adds both tabs with custom views, requests the action
 * count and picks the starting tab from intent extras. Each observer turns a Resource status into
 * view changes, and an authentication failure shows the message and logs out through BaseActivity.
 * Three result launchers re-fetch data when the activity they started returns RESULT_OK.
 */
package com.selvilor.mymoney.campaign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.tabs.TabLayout
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.filter.FilterActivity
import com.selvilor.mymoney.instagram.ui.InstagramHandlesActivity
import com.selvilor.mymoney.network.auth.profileinfo.InstaHandlesData
import com.selvilor.mymoney.network.auth.userprofile.ProfileCompletionModel
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.search.SearchActivity
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.ProfileTabsBinding
import logging.Logger
import java.text.NumberFormat
import java.util.Locale
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Hilt-injected fragment that is also the click listener for every button wired in setupListeners.
 */
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment(), View.OnClickListener {

    /**
     * Nullable so onDestroyView can drop the view hierarchy. All reads go through viewBinding.
     */
    private var binding: ProfileTabsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears binding, so only touch it while
     * the view exists.
     */
    val viewBinding: ProfileTabsBinding get() = binding!!
    /**
     * Assigned in onCreateView, so refreshHome or onViewCreated running before that throws
     * UninitializedPropertyAccessException. A new adapter is built each time the view is
     * recreated.
     */
    lateinit var campaignListPagerAdapter: CampaignPagerAdapter
    /**
     * Null until showCoachmark builds one. It is kept so onPause can dismiss it.
     */
    private var balloon: Balloon? = null

    /**
     * Activity-scoped, so the coachmark keys are shared with the host activity and survive this
     * fragment's view being rebuilt.
     */
    private val coachmarkSharedViewModel: CoachmarkSharedViewModel by activityViewModels()
    /**
     * Activity-scoped as well, so registrationFlow and actionCount outlive this fragment's view.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Fragment-scoped, so it is cleared together with this fragment.
     */
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val connectInstagramViewModel: ConnectInstagramViewModel by viewModels()

    /**
     * Registered as a field initialiser because the Activity Result API needs registration before
     * the fragment is created. RESULT_OK reloads the count, handles and pages through refreshHome,
     * and any other code, such as a cancel, leaves home unchanged.
     */
    val searchResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {
                refreshHome()
            }
        }

    /**
     * When InstagramHandlesActivity returns OK, the handles are fetched again, and the
     * getInstaHandlesStatus observer then shows or hides the banner.
     */
    private val instagramResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {
                connectInstagramViewModel.fetchInstaHandlesList()
            }
        }

    /**
     * When ProfileDetailActivity returns OK, the percentage is requested again so the completion
     * card reflects the edits.
     */
    private val profileResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {
                userProfileViewModel.getProfileCompletionPercentage()
            }
        }

    /**
     * Position 0 starts with the bold black style that onTabSelected applies, and every other
     * position starts with the semibold gray unselected style. The count is hidden either way
     * until an actionCount success shows it. If the fragment is detached, context is null and the
     * title keeps its default typeface.
     */
    private fun createCustomTab(position: Int): View {
        val customView = LayoutInflater.from(context).inflate(R.layout.custom_tab, null)
        val tabTitleTextView: TextView = customView.findViewById(R.id.tabTitleTextView)
        val countTextView: TextView = customView.findViewById(R.id.countTextView)

        if (position == TAB_ALL_CAMPAIGNS_POSITION) {
            context?.run {
                val typeface = ResourcesCompat.getFont(this, R.font.quicksand_bold)
                tabTitleTextView.typeface = typeface
            }
            tabTitleTextView.text = getString(R.string.all_for_you)
            tabTitleTextView.setTextColor(ContextCompat.getColor(tabTitleTextView.context, R.color.appBlack))
            countTextView.visibility = View.GONE
        } else {
            context?.run {
                val typeface = ResourcesCompat.getFont(this, R.font.quicksand_semibold)
                tabTitleTextView.typeface = typeface
            }
            tabTitleTextView.text = getString(R.string.all_my_feed)
            tabTitleTextView.setTextColor(ContextCompat.getColor(tabTitleTextView.context, R.color.appGray))
            countTextView.visibility = View.GONE
        }

        return customView
    }

    /**
     * Restyles an unselected tab: gray semibold title and a black count on the unselected badge
     * background. Tabs without a custom view are skipped through the safe calls.
     */
    private fun onTabUnselected(tab: TabLayout.Tab) {
        val custom = tab.customView?.findViewById<TextView>(R.id.tabTitleTextView)
        custom?.setTextColor(ContextCompat.getColor(tab.view.context, R.color.appGray))
        val typeface = ResourcesCompat.getFont(tab.view.context, R.font.quicksand_semibold)
        custom?.typeface = typeface

        val countTextView = tab.customView?.findViewById<TextView>(R.id.countTextView)
        countTextView?.setTextColor(ContextCompat.getColor(tab.view.context, R.color.appBlack))
        countTextView?.background = ContextCompat.getDrawable(
            tab.view.context,
            R.drawable.action_required_unselected_count_bg
        )
    }

    /**
     * Inverse of onTabUnselected: black bold title and a white count on the selected badge
     * background.
     */
    private fun onTabSelected(tab: TabLayout.Tab) {
        val custom = tab.customView?.findViewById<TextView>(R.id.tabTitleTextView)
        custom?.setTextColor(ContextCompat.getColor(tab.view.context, R.color.appBlack))
        val typeface = ResourcesCompat.getFont(tab.view.context, R.font.quicksand_bold)
        custom?.typeface = typeface

        val countTextView = tab.customView?.findViewById<TextView>(R.id.countTextView)
        countTextView?.setTextColor(ContextCompat.getColor(tab.view.context, R.color.white))
        countTextView?.background = ContextCompat.getDrawable(
            tab.view.context,
            R.drawable.action_required_selected_count_bg
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // viewBinding is safe to read here only because binding was assigned on the line above.
        val view = viewBinding.root
        campaignListPagerAdapter = CampaignPagerAdapter(this)

        // Must run after binding is set, because the observers read viewBinding. It also runs
        // before the fetches below so their results have observers waiting.
        observeViewModels()

        // Hides the onboarding banner once if it was already dismissed, then removes the observers
        // so later preference changes do not run this block again. The dismiss-dialog path in
        // onClick hides the banner on its own.
        homeViewModel.userPreferencesLiveData.observe(viewLifecycleOwner) {
            if (it.isOnboardingVideoDismissed)
                viewBinding.onboardingBanner.visibility = View.GONE
            homeViewModel.userPreferencesLiveData.removeObservers(this)
        }

        // Both results arrive through the observers registered in observeViewModels.
        userProfileViewModel.getProfileCompletionPercentage()
        connectInstagramViewModel.fetchInstaHandlesList()

        return view
    }

    /**
     * Runs only while registrationFlow is true and then clears it, so the balloon is attempted at
     * most once per time the flag is set, even when no anchor view exists. The balloon ignores
     * outside touches, fades, auto-dismisses after 3000 ms and is bound to the lifecycle owner.
     */
    private fun showCoachmark(tabItemView: View?) {
        if (homeViewModel.registrationFlow) {
            balloon = context?.run {
                Balloon.Builder(this).apply {
                    setPadding(10)
                    setWidthRatio(0.8f)
                    setBackgroundColorResource(R.color.campaignTypeBg)
                    setPadding(14)
                    setArrowPosition(0.5f)
                    setCornerRadius(8f)
                    setMarginTop(12)
                    ResourcesCompat.getFont(this@run, R.font.quicksand_bold)?.let { setTextTypeface(it) }
                    setText("A campaign needs your attention")
                    setTextSize(16f)
                    setTextColorResource(R.color.appBlack)
                    setArrowColorResource(R.color.campaignTypeBg)
                    setDismissWhenTouchOutside(false)
                    setBalloonAnimation(BalloonAnimation.FADE)
                    setAutoDismissDuration(3000L)
                    setLifecycleOwner(lifecycleOwner)
                }.build()
            }
            // context?.run gives a null balloon when detached, so the balloon shows below the tab
            // only when both the anchor and the balloon exist.
            if (tabItemView != null && balloon != null) {
                balloon?.showAlignBottom(tabItemView)
            }
            homeViewModel.registrationFlow = false
        }
    }

    /**
     * Binds every LiveData to viewLifecycleOwner, so updates stop once the view is destroyed.
     */
    private fun observeViewModels() {
        // Drives the count badge on the my-feed tab. A first result with count 4 shows "4" and
        // triggers the coachmark. A count of 0, a null count or an empty result hides the badge.
        homeViewModel.actionCount.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.SUCCESS -> {
                    val tabItemView = viewBinding.tabLayout.getTabAt(TAB_MY_CAMPAIGNS_POSITION)?.customView
                    val countTextView = tabItemView?.findViewById<TextView>(R.id.countTextView)
                    if (it.data?.data?.result?.firstOrNull()?.count != null && it.data.data.result?.firstOrNull()?.count != 0) {
                        countTextView?.visibility = View.VISIBLE
                        countTextView?.text = it.data.data.result?.get(0)?.count.toString()
                        showCoachmark(viewBinding.tabLayout.getTabAt(TAB_MY_CAMPAIGNS_POSITION)?.view)
                    } else {
                        countTextView?.visibility = View.GONE
                    }
                }
                // Hides the badge on tab 1, the same index as TAB_MY_CAMPAIGNS_POSITION.
                Resource.Status.ERROR -> {
                    val tabItemView = viewBinding.tabLayout.getTabAt(1)?.customView
                    val countTextView = tabItemView?.findViewById<TextView>(R.id.countTextView)
                    countTextView?.visibility = View.GONE
                }
                // The cast assumes the host is a BaseActivity; any other host throws
                // ClassCastException.
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    it.message?.let { message -> showError(message) }
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }

        coachmarkSharedViewModel.keyData.observe(viewLifecycleOwner) {
            if (it == "MyFeed") {
                // The as View cast throws if tab 1 does not exist, so this relies on onViewCreated
                // having added both tabs.
                val tabItemView = viewBinding.tabLayout.getTabAt(1)?.view as View
                activity?.run {
                    MaterialTapTargetPrompt.Builder(this)
                        .setTarget(tabItemView)
                        .setPrimaryText("")
                        .setBackgroundColour(ContextCompat.getColor(this, R.color.coachmarkBg))
                        .setSecondaryTextColour(ContextCompat.getColor(this, R.color.white))
                        .setAutoDismiss(true)
                        .setAutoFinish(true)
                        .setSecondaryText("Find the campaigns that you are participating in here.")
                        .setPromptStateChangeListener { prompt, state ->
                            // on these prompt states the coachmark sequence moves on to the profile step
                            if (state == 3 || state == 6
                            )
                                coachmarkSharedViewModel.postKey("Profile")
                        }
                        .show()
                }
            }
        }

        // Content is handled only when getContentIfNotHandled returns non-null; otherwise the
        // whole when is skipped.
        userProfileViewModel.profileCompletionLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        // Requires a non-empty result list with a non-null first element before
                        // any view is touched.
                        if (!it.data?.data?.result.isNullOrEmpty() && it.data?.data?.result?.get(0) != null) {
                            try {
                                val completion = it.data.data.result[0] as ProfileCompletionModel
                                // Formats with Locale.US grouping, so 72.5 becomes "72.5%" and
                                // 1234 becomes "1,234%". The progress bar truncates, so 72.5 sets
                                // progress 72.
                                viewBinding.profileCompletion.percentageText.text =
                                    NumberFormat.getNumberInstance(Locale.US)
                                        .format(completion.profileCompletion).toString() + "%"
                                viewBinding.profileCompletion.progressBar.progress =
                                    completion.profileCompletion!!.toInt()
                                // The card hides at 95 or above, so 95 hides it and 94.9 keeps it
                                // visible.
                                if (completion.profileCompletion != null && completion.profileCompletion >= 95) {
                                    viewBinding.profileCompletion.root.visibility = View.GONE
                                } else
                                    viewBinding.profileCompletion.root.visibility = View.VISIBLE
                            } catch (ex: Exception) {
                                // A failed cast or a null profileCompletion ends up here: it is
                                // logged, and the card keeps its previous state.
                                Logger.d(ex)
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        it.message?.let { message -> showError(message) }
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        showError(it.message)
                        (activity as BaseActivity).logout()
                    }
                    else -> {
                    }
                }
            }
        }

        // Toggles the Instagram banner from the first handle in the result.
        connectInstagramViewModel.getInstaHandlesStatus().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it.status) {
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.SUCCESS -> {
                        try {
                            // A null result list gives a null handle, which hides the banner. An
                            // empty list throws on get(0), which is caught below and leaves the
                            // banner as it was.
                            val handle = it.data?.data?.result?.get(0) as InstaHandlesData?

                            if (handle != null) {
                                viewBinding.instagramBanner.root.visibility = View.VISIBLE
                            } else {
                                viewBinding.instagramBanner.root.visibility = View.GONE
                            }
                        } catch (ex: Exception) {
                            Logger.d(ex)
                        }
                    }

                    Resource.Status.ERROR -> {
                        // Only a message is shown; unlike an authentication failure, the user
                        // stays logged in.
                        showError(it.message)

                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        showError(it.message)
                        (activity as BaseActivity).logout()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Re-requests the tab count and handles, then has the adapter rebind its pages. Requires
     * campaignListPagerAdapter to be initialised.
     */
    fun refreshHome() {
        homeViewModel.getTabCount()
        connectInstagramViewModel.fetchInstaHandlesList()
        campaignListPagerAdapter.notifyDataSetChanged()
    }

    /**
     * Every click is routed to onClick, which matches the clicked view by identity.
     */
    private fun setupListeners() {
        viewBinding.apply {
            search.setOnClickListener(this@HomeFragment)
            filter.setOnClickListener(this@HomeFragment)
            onboardingBanner.setOnClickListener(this@HomeFragment)
            onboardingDismiss.setOnClickListener(this@HomeFragment)
            profileCompletion.root.setOnClickListener(this@HomeFragment)
            instagramBanner.checkHandleButton.setOnClickListener(this@HomeFragment)
        }
    }

    /**
     * Drops the binding so destroyed views are not held. Any viewBinding read after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Dismisses the balloon so it is not left showing over another screen.
     */
    override fun onPause() {
        super.onPause()
        balloon?.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // A notification landing extra picks the tab. Each branch overwrites the extra with "" so
        // a later resume does not switch tabs again.
        var dest = activity?.intent?.getStringExtra("notificationLanding")

        if (dest == "my_campaigns") {
            viewBinding.viewPager.currentItem = TAB_MY_CAMPAIGNS_POSITION
            activity?.intent?.putExtra("notificationLanding", "")
        }
        // Reread after the first branch, so at most one branch fires per resume. For example,
        // "my_campaigns" selects tab 1 and blanks the extra, so this read returns "".
        dest = activity?.intent?.getStringExtra("notificationLanding")

        if (dest == "all_campaigns") {
            viewBinding.viewPager.currentItem = TAB_ALL_CAMPAIGNS_POSITION
            activity?.intent?.putExtra("notificationLanding", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the toolbar to the nav graph so its title and up button follow the current
        // destination.
        val navController = findNavController()
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        val toolbar: Toolbar = viewBinding.toolbar
        toolbar.setupWithNavController(navController, appBarConfiguration)

        // Set up ViewPager
        try {
            // Any failure in the setup below is logged by the catch, and setupListeners still runs
            // afterwards.
            viewBinding.viewPager.adapter = campaignListPagerAdapter

            // Attach TabLayout with ViewPager
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(getString(R.string.all_for_you)))
            // Tabs are added by hand; the loop below then gives each tab the custom view from
            // createCustomTab.
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(getString(R.string.all_my_feed)))

            for (i in 0 until viewBinding.tabLayout.tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                val customView = createCustomTab(i)
                tab?.customView = customView
            }

            // Requested only after the custom views exist, because the actionCount observer looks
            // up countTextView inside tab 1's custom view.
            homeViewModel.getTabCount()

            // Keeps the tabs and the pager in sync both ways: swiping the pager moves the tab
            // indicator, and tapping a tab sets the pager's item.
            viewBinding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(viewBinding.tabLayout))
            viewBinding.tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewBinding.viewPager.currentItem = tab.position
                    this@HomeFragment.onTabSelected(tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    this@HomeFragment.onTabUnselected(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // A branchData extra with dest "myCampaign" opens tab 1, and any other dest opens tab
            // 0. These extras are not cleared, so they are applied again each time the view is
            // recreated.
            if (activity?.intent?.hasExtra("branchData") == true &&
                activity?.intent?.getParcelableExtra<BranchModel>("branchData") != null
            ) {
                if (activity?.intent?.getParcelableExtra<BranchModel>("branchData")?.dest == "myCampaign") {
                    viewBinding.viewPager.currentItem = TAB_MY_CAMPAIGNS_POSITION
                } else {
                    viewBinding.viewPager.currentItem = TAB_ALL_CAMPAIGNS_POSITION
                }
            } else {
                // Without branchData, only an exact match on this deep-link URI opens tab 1;
                // anything else, including a missing extra, opens tab 0.
                val deeplink = activity?.intent?.getStringExtra("deep_link_uri")
                if (deeplink == "mym://campaigns.example/mycampaigns")
                    viewBinding.viewPager.currentItem = TAB_MY_CAMPAIGNS_POSITION
                else {
                    viewBinding.viewPager.currentItem = TAB_ALL_CAMPAIGNS_POSITION
                }
            }
        } catch (ex: Exception) {
            Logger.e(ex, "onViewCreated")
        }
        setupListeners()
    }

    /**
     * Clicks from views not listed in the when fall through with no action.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.search -> {
                (requireActivity() as BaseActivity).navigateTo(
                    requireActivity(),
                    SearchActivity::class.java,
                    false
                )
            }
            viewBinding.filter -> {
                (requireActivity() as BaseActivity).navigateTo(
                    requireActivity(),
                    FilterActivity::class.java,
                    false
                )
            }
            // The result listener is registered on childFragmentManager before the dialog is
            // shown. Registering again under the same key replaces the earlier listener. Only a
            // status of "success" saves the dismissal and hides the banner.
            viewBinding.onboardingDismiss -> {
                val dismissDialog = OnboardingDismissDialogFragment()
                val fragmentManager = childFragmentManager
                fragmentManager.setFragmentResultListener(
                    "OnboardingDismissDialogResult",
                    this
                ) { _, result ->
                    val message = result.getString("status")
                    if (message == "success") {
                        homeViewModel.dismissOnboardingVideo()
                        viewBinding.onboardingBanner.visibility = View.GONE
                    }
                }
                dismissDialog.show(fragmentManager, "Onboarding Dismiss Dialog")
            }
            // activity?.run does nothing when detached. Otherwise the result comes back through
            // profileResultLauncher.
            viewBinding.profileCompletion.root -> {
                activity?.run {
                    val intent =
                            Intent(activity, ProfileDetailActivity::class.java)
                        profileResultLauncher.launch(intent)
                }
            }
            viewBinding.instagramBanner.checkHandleButton -> {
                // The result comes back through instagramResultLauncher, which re-fetches the
                // handles on RESULT_OK.
                val intent = Intent(activity, InstagramHandlesActivity::class.java)
                instagramResultLauncher.launch(intent)
            }
        }
    }

    companion object {
        /**
         * Matches the order in which onViewCreated adds the tabs and the position that
         * createCustomTab styles as selected.
         */
        private const val TAB_ALL_CAMPAIGNS_POSITION = 0
        private const val TAB_MY_CAMPAIGNS_POSITION = 1
    }
}
