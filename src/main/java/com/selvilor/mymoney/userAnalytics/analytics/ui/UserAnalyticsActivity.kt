/*
 * Shows a user's analytics screen: total payout, leaderboard rank, an Instagram engagement
 * percentage and two FAQ lists. onCreate loads the FAQ lists and registers every LiveData observer
 * before starting the profile, payout and rank fetches, so their results come back through
 * observers that are already attached. The user-detail result decides the Instagram path: with no
 * Instagram username the header row is shown, and otherwise the percentage is requested and its
 * observer shows the footer instead. The realtime database FAQ listeners stay attached until
 * onDestroy removes them from the same child paths.
 */
package com.selvilor.mymoney.userAnalytics.analytics.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserAnalyticsBinding
import app.data.Resource
import app.navigation2.hideProgressBar
import app.navigation2.clearNotTouchable
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.selvilor.mymoney.leaderboard.LeaderboardRankActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramCampaignStatsModel
import com.selvilor.mymoney.network.auth.userAnalytics.InstagramPercentageModel
import com.selvilor.mymoney.network.auth.userAnalytics.UserLeaderboardRankModel
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.userAnalytics.analytics.UserAnalyticsViewModel
import com.selvilor.mymoney.userAnalytics.instagram.InstagramEngagementViewModel
import com.selvilor.mymoney.userAnalytics.instagram.ui.InstagramEngagementActivity
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel
import faq.FaqItem
import logging.Logger
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class UserAnalyticsActivity : Hilt_UserAnalyticsActivity() {
    private val userAnalyticsViewModel by viewModels<UserAnalyticsViewModel>()
    private val instagramEngagementViewModel by viewModels<InstagramEngagementViewModel>()
    private val userProfileViewModel by viewModels<UserProfileViewModel>()
    private var instagramFaqs: ArrayList<FaqItem>? = null
    private var leaderboardFaqs: ArrayList<FaqItem>? = null
    /**
     * Kept after loadFaqs so that onDestroy can rebuild the exact child references that the
     * listeners were added to.
     */
    private var database: DatabaseReference? = null
    private var instagramFaqListener: ValueEventListener? = null
    private var leaderboardFaqListener: ValueEventListener? = null
    private var _binding: UserAnalyticsBinding? = null
    /**
     * The !! throws if this is read before onCreate assigns _binding, so every binding access here
     * must run after inflation.
     */
    val binding: UserAnalyticsBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen-view event is sent before the layout is inflated, so it is recorded even if
        // the later setup fails.
        analyticsManager.trackEvent("SL_UA")
        _binding = UserAnalyticsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The FAQ listeners and the four observers are attached here, before the fetches below, so
        // each response is handled by an observer that already exists.
        loadFaqs()
        observeUserDetails()
        observePayout()
        observeLeaderboardRank()
        observeInstagramStats()

        // All three requests run in parallel; nothing here waits on another, and each result is
        // rendered independently by its own observer.
        userProfileViewModel.fetchRewardsData()
        userProfileViewModel.fetchTotalPayout()
        userAnalyticsViewModel.getUserLeaderboardRank()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.listHeaderBinding.root.setOnClickListener {
            analyticsManager.trackEvent("CTA_UA_Instagram")
            val bundle = Bundle()
            bundle.putString("type", "53")
            navigateToWithBundle(
                this@UserAnalyticsActivity,
                ProfileDetailActivity::class.java,
                bundle,
                false)
        }

        binding.emptyImage.setOnClickListener {
            // Tapping the empty image just closes the screen, with no analytics event.
            finishWithoutTransition()
        }

        binding.headerRow.setOnClickListener {
            analyticsManager.trackEvent("CTA_UA_Earnings")
            navigateToWithBundle(
                this,
                EarningDashboardActivity::class.java,
                Bundle(),
                false
            )
        }

        binding.footerRow.setOnClickListener {
            analyticsManager.trackEvent("CTA_UA_Ranking")
            navigateTo(
                this, LeaderboardRankActivity::class.java, false
            )
        }
    }

    // The FAQ lists for the Instagram and leaderboard sections come from the realtime database.
    private fun loadFaqs() {
        database = FirebaseDatabase.getInstance("https://sample-app.example/").reference
        // addValueEventListener returns the listener it was given, so the field holds exactly what
        // onDestroy must remove; onDataChange fires once with the current data and again on every
        // later change, so the list is rebuilt each time.
        instagramFaqListener = database?.child("analytics_faq")
            ?.child("instagram")
            ?.addValueEventListener(object : ValueEventListener {
                // A cancelled read is only logged; whatever FAQ list is already shown stays in
                // place.
                override fun onCancelled(dbError: DatabaseError) {
                    Logger.error(dbError.message)
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    renderInstagramFaqs(dataSnapshot)
                }
            })

        leaderboardFaqListener = database?.child("analytics_faq")
            ?.child("leaderboard")
            ?.addValueEventListener(object : ValueEventListener {
                override fun onCancelled(dbError: DatabaseError) {
                    Logger.error(dbError.message)
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    renderLeaderboardFaqs(dataSnapshot)
                }
            })
    }

    override fun onDestroy() {
        // removeEventListener has to be called on the same path the listener was added to, which
        // is why the child chain is repeated here instead of calling it on the root.
        instagramFaqListener?.let {
            database?.child("analytics_faq")?.child("instagram")?.removeEventListener(it)
        }
        leaderboardFaqListener?.let {
            database?.child("analytics_faq")?.child("leaderboard")?.removeEventListener(it)
        }
        // The listeners are detached before the activity is torn down, so a late database callback
        // does not reach the binding of a destroyed activity.
        super.onDestroy()
    }

    private fun observeUserDetails() {
        userProfileViewModel.getUserDetailLiveData().observe(this) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.status) {
                Resource.Status.LOADING -> {}
                Resource.Status.SUCCESS -> {
                    val result =
                        (resource.data as BaseResponse?)?.data?.result
                    // getOrNull returns null for an empty list, and a null first element also
                    // gives null, so either case skips the whole branch and leaves the loading bar
                    // as it is.
                    val userDetailResult = result?.getOrNull(0) as UserDetailResult?
                    userDetailResult?.let {
                        try {
                            // A missing or blank username hides the loading bar and shows the
                            // header row, whose click opens ProfileDetailActivity. Any other
                            // username leaves the loading bar visible until the percentage
                            // observer hides it.
                            if (userDetailResult.socialProfile?.instaGramUserName.isNullOrBlank()) {
                                binding.loadingBar.visibility = View.GONE
                                binding.listHeaderBinding.root.visibility = View.VISIBLE
                                binding.listFooterBinding.root.visibility = View.GONE
                            } else {
                                this.userAnalyticsViewModel.getInstagramPercentage()
                            }
                        } catch (e: Exception) {
                            Logger.logException(e)
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
                    // After an authentication failure the message is shown first and then the user
                    // is logged out.
                    logout()
                }
                else -> {}
            }
        }
    }

    private fun observePayout() {
        userProfileViewModel.getTotalPayoutLiveData().observe(this) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    val result = resource.data?.data?.result
                    try {
                        // Both an empty list and a null first element are skipped, and the cast
                        // stays inside the try so that a result of another type is logged instead
                        // of crashing.
                        if (!result.isNullOrEmpty() && result[0] != null) {
                            val model = result[0] as TotalPayoutResponse
                            // The US number format groups thousands with commas and keeps up to
                            // three fraction digits, so 12345.5 is shown as 12,345.5.
                            binding.valueText.text =
                                NumberFormat.getNumberInstance(Locale.US).format(model.totalAmount)
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                    }
                }
                Resource.Status.ERROR -> {
                    resource.message?.let { showToast(it) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    resource.message?.let { showToast(it) }
                    logout()
                }
                else -> {}
            }
        }
    }

    private fun observeLeaderboardRank() {
        userAnalyticsViewModel.leaderboardRank.observe(this) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    val result = resource.data?.data?.result
                    try {
                        if (!result.isNullOrEmpty() && result[0] != null) {
                            val model = result[0] as UserLeaderboardRankModel
                            // The rank is shown as a plain number with no grouping, for example
                            // 1523 appears as 1523.
                            binding.titleText.text = model.rank.toString()
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                    }
                }
                Resource.Status.ERROR -> {
                    resource.message?.let { showToast(it) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    resource.message?.let { showToast(it) }
                    logout()
                }
                else -> {}
            }
        }
    }

    private fun observeInstagramStats() {
        userAnalyticsViewModel.instagramPercentageResult.observe(this) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.status) {
                Resource.Status.LOADING -> {

                }
                Resource.Status.SUCCESS -> {
                    val result = resource.data?.data?.result
                    try {
                        if (!result.isNullOrEmpty() && result[0] != null) {
                            // Any non-empty percentage result swaps the header for the footer,
                            // even when the percentage itself is zero or missing.
                            binding.loadingBar.visibility = View.GONE
                            binding.listFooterBinding.root.visibility = View.VISIBLE
                            binding.listHeaderBinding.root.visibility = View.GONE
                            // Only a percentage greater than zero is shown as a number: 33.3333 is
                            // formatted as 33.333%, while null or 0 falls through to the dashes
                            // branch below.
                            if ((result[0] as InstagramPercentageModel).percentage != null && (result[0] as InstagramPercentageModel).percentage!! > 0) {
                                binding.listFooterBinding.instaPercentageTextView.text =
                                    NumberFormat.getInstance(Locale.US)
                                        .format((result[0] as InstagramPercentageModel).percentage) + "%"
                                // The footer click listener is replaced on every successful
                                // result, so it always matches the most recent percentage.
                                binding.listFooterBinding.root.setOnClickListener {
                                    analyticsManager.trackEvent("CTA_UA_Instagram")
                                    navigateTo(
                                        this,
                                        InstagramEngagementActivity::class.java,
                                        false)
                                }
                            } else {
                                binding.listFooterBinding.instaPercentageTextView.text = "--"
                                // With no usable percentage the footer still records the click,
                                // but it only shows a toast instead of opening the engagement
                                // screen.
                                binding.listFooterBinding.root.setOnClickListener {
                                    analyticsManager.trackEvent("CTA_UA_Instagram")
                                    showToast("Complete Instagram Campaign to view Analytics")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                    }
                }
                Resource.Status.ERROR -> {
                    resource.message?.let { showToast(it) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    resource.message?.let { showToast(it) }
                    logout()
                }
                else -> {}
            }
        }

        // Unlike the other observers, this one blocks touches while the request is loading. Each
        // terminal branch (success, error or auth failure) hides the progress bar and clears the
        // block, so the screen becomes usable again.
        instagramEngagementViewModel.campaignStatsResult().observe(this) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            when (resource.status) {
                Resource.Status.LOADING -> {
                    binding.pageProgress.showProgressBar()
                    setNotTouchable()
                }
                Resource.Status.SUCCESS -> {
                    binding.pageProgress.hideProgressBar()
                    clearNotTouchable()
                    val result = resource.data?.data?.result
                    try {
                        if (!result.isNullOrEmpty() && result[0] != null) {
                            // Navigation needs at least one completed campaign; a null or zero
                            // count shows the same prompt toast that the footer uses.
                            if ((result[0] as InstagramCampaignStatsModel).instagramCompletedCampaigns != null &&
                                (result[0] as InstagramCampaignStatsModel).instagramCompletedCampaigns!! > 0
                            ) {
                                navigateTo(
                                    this,
                                    InstagramEngagementActivity::class.java,
                                    false)
                            } else {
                                showToast("Complete Instagram Campaign to view Analytics")
                            }
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                    }
                }
                Resource.Status.ERROR -> {
                    binding.pageProgress.hideProgressBar()
                    clearNotTouchable()
                    resource.message?.let { showToast(it) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.pageProgress.hideProgressBar()
                    clearNotTouchable()
                    resource.message?.let { showToast(it) }
                    logout()
                }
                else -> {}
            }
        }
    }

    /**
     * The Instagram FAQ list is rebuilt from scratch on each snapshot, keeping the children in the
     * order the snapshot returns them.
     */
    private fun renderInstagramFaqs(dataSnapshot: DataSnapshot) {
        try {
            instagramFaqs = ArrayList()
            for (postSnapshot in dataSnapshot.children) {
                val faqItem = postSnapshot.getValue(FaqItem::class.java)
                // If a child maps to null, the !! throws and the catch ends the rebuild, so the
                // RecyclerView keeps its previous adapter.
                instagramFaqs?.add(faqItem!!)
            }
            // A fresh layout manager and adapter are set on every database update, rather than
            // updating the existing adapter in place.
            binding.mediaRecycler.layoutManager = LinearLayoutManager(this)
            binding.mediaRecycler.adapter = FaqAdapter(this, instagramFaqs!!)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Does the same as renderInstagramFaqs for the leaderboard path, filling commentRecycler, and
     * a child that maps to null aborts it in the same way.
     */
    private fun renderLeaderboardFaqs(dataSnapshot: DataSnapshot) {
        try {
            leaderboardFaqs = ArrayList()
            for (postSnapshot in dataSnapshot.children) {
                val faqItem = postSnapshot.getValue(FaqItem::class.java)
                leaderboardFaqs?.add(faqItem!!)
            }
            binding.commentRecycler.layoutManager = LinearLayoutManager(this)
            binding.commentRecycler.adapter = FaqAdapter(this, leaderboardFaqs!!)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }
}
