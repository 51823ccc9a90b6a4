/*
 * Shows a paged leaderboard, the signed-in user's own rank card and campaign totals, all fed by
 * LeaderboardViewModel. onCreate connects the list to LeaderboardRankAdapter, starts three
 * requests and registers observers on leaderboardRank, userRank and appliedCampaign. Each observer
 * unwraps an Event, fills views on SUCCESS and calls logout() on AUTHENTICATION_FAILURE. Pages are
 * appended to the items list, which the adapter also holds. The scroll listener asks for later
 * pages through triggerFetchNextPage, which shares the page counter with loadNextPage.
 */
package com.selvilor.mymoney.leaderboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LeaderboardRankBinding
import com.selvilor.mymoney.common.EndlessScrollListener
import com.selvilor.mymoney.common.LeaderboardShareDialogFragment
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardAppliedCampaignResult
import com.selvilor.mymoney.network.auth.leaderboard.LeaderboardResult
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.data.Resource.Status
import event.Event
import logging.Logger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class LeaderboardRankActivity : Hilt_LeaderboardRankActivity() {

    private val viewModel: LeaderboardViewModel by viewModels()
    private var _binding: LeaderboardRankBinding? = null
    /**
     * Throws if read before onCreate inflates _binding, so every view access must come after that
     * point.
     */
    private val binding get() = _binding!!
    lateinit var adapter: LeaderboardRankAdapter
    /**
     * Count of page requests sent so far; loadNextPage and triggerFetchNextPage both derive the
     * next range from it and then increment it.
     */
    private var page = 0
    /**
     * Same list instance the adapter reads, so appending here and then notifying the adapter is
     * how new rows appear.
     */
    private var items: MutableList<LeaderboardResult> = ArrayList()
    /**
     * Hold the user's rank and amount from onRankResult; handleShareClick sends them to the share
     * dialog, so before that result arrives it passes 0 and 0.0.
     */
    private var rank = 0
    private var earning = 0.0
    /**
     * Lazy so the cast runs on first use in onCreate, after the LinearLayoutManager has been set;
     * reading it before then would throw on the null layout manager.
     */
    private val scrollListener by lazy {
        val llm = binding.leaderboardList.layoutManager as LinearLayoutManager
        EndlessScrollListener(::triggerFetchNextPage, llm)
    }

    /**
     * Builds a label for the last 30 days in the device locale, for example "(01 May - 31 May)"
     * when run on 31 May; any exception is logged and yields an empty label.
     */
    private fun getDateRangeLabel(): CharSequence {
        return try {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.DATE, -30)
            val sdf = SimpleDateFormat(
                "dd MMM",
                Locale.getDefault()
            )
            val startDate = sdf.format(calendar.time)

            val sdf1 = SimpleDateFormat(
                "dd MMM",
                Locale.getDefault()
            )
            val endDate = sdf1.format(Date())
            "($startDate - $endDate)"
        } catch (ignored: Exception) {
            Logger.d(ignored)
            ""
        }
    }

    // Requests the next page of ranks; invoked by the scroll listener
    private fun triggerFetchNextPage() {
        val startValue: Int
        val endValue: Int
        // Page 0 asks for 0..10, and later pages use blocks of ten, so page 1 asks for 11..20 and
        // page 2 for 21..30.
        if (page == 0){
            startValue = 0
            endValue = page + 10
        }else{
            startValue = (page * 10) + 1
            endValue = startValue + 10 - 1
        }
        viewModel.fetchLeaderboardRank(startValue, endValue)
        // The range comes from the old page value, and the counter moves on only after the request
        // call returns.
        page++
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = LeaderboardRankBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Log the screen event
        analyticsManager.trackEvent("SL_LB")

        binding.setViewModel(viewModel)

        // The adapter gets this activity as its context, and its Instagram handler casts that
        // context to BaseActivity.
        adapter = LeaderboardRankAdapter(this, items)
        val llm = LinearLayoutManager(this)
        binding.leaderboardList.layoutManager = llm
        binding.leaderboardList.adapter = adapter
        binding.followersText.text = getDateRangeLabel()
        // This first read of scrollListener creates it, which depends on the layout manager set
        // above.
        binding.leaderboardList.addOnScrollListener(scrollListener)
        binding.avatarImage.setOnClickListener {
            handleBackClick()
        }

        binding.headerInclude.leftImageView.setOnClickListener {
            handleCloseClick()
        }

        binding.shareImage.setOnClickListener {
            handleShareClick()
        }

        // loadNextPage requests page 0 and registers the leaderboardRank observer; later pages
        // come from the scroll listener and reach that same observer.
        loadNextPage()
        observeRankResult()
        observeAppliedCampaign()
    }

    private fun handleBackClick() {
        onBackPressed()
    }

    private fun handleCloseClick() {
        // Log the CTA_LB_BS_Close event
        analyticsManager.trackEvent("CTA_LB_BS_Close")
        // Hides the user's rank card; only a successful result handled by onRankResult makes it
        // visible again.
        binding.headerInclude.root.visibility = View.GONE
    }

    private fun handleShareClick() {
        // Log the CTA_LB_Share event
        analyticsManager.trackEvent("CTA_LB_Share")
        // The rank and earning last stored by onRankResult go to the dialog as the "rank" and
        // "earning" arguments.
        val sharePosterDialog = LeaderboardShareDialogFragment()
        val bundle = Bundle()
        bundle.putDouble("earning", earning)
        bundle.putInt("rank", rank)
        sharePosterDialog.arguments = bundle
        sharePosterDialog.show(supportFragmentManager,"Leaderboard Share")
    }

    private fun observeAppliedCampaign() {
        viewModel.fetchCampaignData()
        viewModel.appliedCampaign.observe(this, ::onAppliedCampaignResult)
    }

    private fun onAppliedCampaignResult(appliedCampaign: Event<Resource<BaseResponse<LeaderboardAppliedCampaignResult>>>) {
        // When getContentIfNotHandled returns null the block is skipped; among the statuses, only
        // SUCCESS and AUTHENTICATION_FAILURE do anything.
        appliedCampaign.getContentIfNotHandled()?.apply {
            when (status) {
                Status.SUCCESS -> {
                    data?.let {
                        // Only the first campaign entry is shown: its earnings go into nameText
                        // and its completed_campaigns count into rankText, and an empty list
                        // leaves both views untouched.
                        data?.data?.result?.let {appliedCampaign ->
                            if (appliedCampaign.isNotEmpty() && appliedCampaign[0] != null)
                            {
                                val earnings = appliedCampaign[0].earnings
                                val campaigns = appliedCampaign[0].completed_campaigns
                                binding.nameText.text = earnings.toString()
                                binding.rankText.text = campaigns.toString()
                            }
                        }
                    }
                }

                Status.AUTHENTICATION_FAILURE -> {
                    logout()
                }

                else -> {}
            }
        }
    }

    /**
     * Uses the same range rule as triggerFetchNextPage, but increments the counter before the
     * request; the range is already fixed by then, so page 0 still asks for 0..10.
     */
    private fun loadNextPage() {
        val startValue: Int
        val endValue: Int
        if (page == 0){
            startValue = 0
            endValue = page + 10
        }else{
            startValue = (page * 10) + 1
            endValue = startValue + 10 - 1
        }

        page++
        viewModel.fetchLeaderboardRank(startValue, endValue)
        // Registered once, from onCreate; every later page fetched by triggerFetchNextPage is
        // delivered to this observer.
        viewModel.leaderboardRank.observe(this, ::onLeaderboardPageResult)
    }

    private fun onLeaderboardPageResult(rankResult: Event<Resource<BaseResponse<LeaderboardResult>>>) {
        rankResult.getContentIfNotHandled()?.apply {
            when (status) {
                Status.SUCCESS -> {
                    data?.let {
                        data?.data?.result?.let { result ->
                            if (result.isNotEmpty() && result[0] != null) {
                                // Appends after the rows already shown, so pages stack in arrival
                                // order, and notifyDataSetChanged rebinds the whole list; an empty
                                // result adds nothing and skips the refresh.
                                items.addAll(result)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                Status.AUTHENTICATION_FAILURE -> {
                    logout()
                }

                else -> {}
            }
        }
    }

    private fun observeRankResult() {
        viewModel.fetchUserRank()
        viewModel.userRank.observe(this, ::onRankResult)
    }

    private fun onRankResult(rankResult: Event<Resource<BaseResponse<LeaderboardResult>>>) {
        rankResult.getContentIfNotHandled()?.apply {
            when (status) {
                Status.SUCCESS -> {
                    data?.let {
                        data?.data?.result?.let { result ->
                            if (result.isNotEmpty() && result[0] != null) {
                                // The first entry is treated as the signed-in user's own row.
                                val currentUser = result[0]
                                binding.headerInclude.root.visibility = View.VISIBLE
                                rank = currentUser.rank
                                earning = currentUser.amount
                                // toInt drops the fraction, so an amount of 1234.9 shows as "₹
                                // 1234".
                                binding.headerInclude.dateTextView.text =
                                    "\u20b9 ${currentUser.amount.toInt()}"
                                binding.headerInclude.titleTextView.text =
                                    "${currentUser.user_info?.firstName} ${currentUser.user_info?.lastName}"
                                binding.headerInclude.valueTextView.text = "# ${currentUser.rank}"
                                // The handle line and its click handler are set only when accName
                                // is non-blank.
                                if (!currentUser.user_info?.accName.isNullOrBlank()) {
                                    binding.headerInclude.subtitleTextView.text =
                                        "Insta ID: @${currentUser.user_info?.accName}"
                                    binding.headerInclude.subtitleTextView.setOnClickListener {
                                        // Here this is the Resource receiver of apply, so
                                        // openInstagram reads the handle from the first entry of
                                        // this same response.
                                        openInstagram(this, it)
                                    }
                                }
                                binding.shareImage.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                Status.AUTHENTICATION_FAILURE -> {
                    logout()
                }

                else -> {}
            }
        }
    }

    /**
     * First tries the Instagram app through the _u profile path, limited to its package; if no
     * activity can take that intent, it opens the plain profile URL without _u in an unrestricted
     * VIEW intent.
     */
    private fun openInstagram( response: Resource<BaseResponse<LeaderboardResult>>, view: View) {
        val atsUri = Uri.parse("http://instagram.com/_u/${
            response.data?.data?.result?.get(0)?.user_info?.accName}")

        val insta = Intent(Intent.ACTION_VIEW, atsUri)
        insta.setPackage("com.instagram.android")
        try {
            startActivity(insta)
        } catch (ex: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/${response.data?.data?.result?.get(0)?.user_info?.accName}")))
        }
    }
}
