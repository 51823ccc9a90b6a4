/*
 * Shows a user's Instagram analytics: profile figures, campaign statistics, an engagement-rate
 * line chart, and grids of image and video posts. onCreate registers one LiveData observer for
 * each view-model result, then requests only the profile and campaign stats. The graph, images and
 * videos are requested later, from the campaign-stats observer, and only when the applied-campaign
 * count is non-null and non-zero. Every observer follows the same pattern: SUCCESS binds views
 * from element 0 of the result list, ERROR shows the message as a toast, and
 * AUTHENTICATION_FAILURE shows the toast and then logs out. Both media grids share one click
 * lambda, which either opens the full list or shows a post dialog.
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.selvilor.mymoney.R
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.helpDeskVideosListing.HelpDeskVideosActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.instagramEngagement.InstaEngagementGraphModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramCampaignStatsModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramImagesModel
import com.selvilor.mymoney.network.auth.instagramEngagement.InstagramProfileModel
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.userAnalytics.instagram.InstagramEngagementViewModel
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import dagger.hilt.android.AndroidEntryPoint

import app.data.Resource

import app.binding.InstagramEngagementBinding

import app.navigation2.SpacingDecoration

import java.text.NumberFormat
import java.util.Locale

import timber.log.Timber

@AndroidEntryPoint
class InstagramEngagementActivity : Hilt_InstagramEngagementActivity() {
    /**
     * Set in onCreate. The non-null getter below throws if any view is touched before inflation,
     * so every observe and click setup must run after that point.
     */
    private var _binding: InstagramEngagementBinding? = null

    val binding: InstagramEngagementBinding
        get() = _binding!!

    /**
     * Scoped to this activity by viewModels(), so the view model and its LiveData outlive a
     * configuration change, and the latest value is delivered again to the observers registered on
     * recreation.
     */
    private val viewModel: InstagramEngagementViewModel by viewModels()

    /**
     * Process-wide Remote Config instance. It is read only in observeEngagementGraph, with the key
     * below.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val engagementRateGraphFlag = "engagement_rate_graph_flag"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager.trackEvent("SL_IGA")
        _binding = InstagramEngagementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are registered before the two requests below. Graph, images and videos are not
        // requested here, because observeCampaignStats triggers them after a successful stats
        // response.
        observeProfile()
        observeCampaignStats()
        observeEngagementGraph()
        observeMediaImages()
        observeVideos()
        viewModel.getInstagramProfile()
        viewModel.getInstagramCampaignStats()

        setupClickListeners()
    }

    /**
     * Shared by both media adapters. A "view_all" click picks the analytics event from the item at
     * position: CAROUSEL_ALBUM sends CTA_ViewAll_IP, and any other type, including null, sends
     * CTA_ViewAll_VP. The mediaType argument is passed on unchanged as the "type" extra. Any other
     * clickType opens the single-item dialog. Either path indexes mediaDataList, so position must
     * be a valid index.
     */
    private val mediaClickListener = { view: View, position: Int, mediaType: String, clickType: String, mediaDataList: List<InstagramImagesModel> ->
        if (clickType.equals("view_all", ignoreCase = true)) {
            // Navigate to full list for this media type
            if(mediaDataList[position].mediaType == "CAROUSEL_ALBUM") {
                analyticsManager.trackEvent("CTA_ViewAll_IP")
            } else {
                analyticsManager.trackEvent("CTA_ViewAll_VP")
            }
            val intent = Intent(this, InstagramPostListActivity::class.java).apply {
                putExtra("type", mediaType)
            }
            startActivity(intent)
        } else {
            // Show dialog for single item
            showPostDialog(mediaDataList[position])
        }
    }

    /**
     * Uses only the first result element. On success, the header shows that element's
     * userErPercentile with "%" appended inside the engagement_rate_percentage string, for example
     * 72 becomes "72%". Unlike the other observers, this SUCCESS branch has no try/catch around
     * it.
     */
    private fun observeEngagementGraph() {
        viewModel.engagementGraphResult().observe(this) { dataEvent ->
            val resource = dataEvent.peekContent()
            resource?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // The generic argument is erased at runtime, so this cast only checks for
                        // BaseResponse. The trailing "?" lets null data fall through to the safe
                        // calls below.
                        val response = it.data as BaseResponse<InstaEngagementGraphModel>?

                        response?.data?.result?.let { resultList ->
                        if(resultList.isNotEmpty() && resultList[0]!=null) {
                                binding.headerText.isVisible = true
                                binding.headerText.text =
                                    resources.getString(R.string.engagement_rate_percentage, resultList.get(0).userErPercentile.toString()+"%")

                            // The remote flag decides whether the chart is drawn. Firebase Remote
                            // Config returns false for a key with no value, so without the flag
                            // the chart and both axis arrows stay hidden.
                            if (remoteConfig.getBoolean(engagementRateGraphFlag)) {
                                // engagementData must be non-null once the flag is on, or the !!
                                // throws.
                                val engagementData = resultList[0].engagementData!!
                                renderEngagementChart(engagementData)
                            } else {
                                binding.icon3.isVisible = false
                                binding.chart.isVisible = false
                                binding.icon1.isVisible = false
                            }
                        }
                        }
                    }

                    // On error, views keep whatever state they already had.
                    Resource.Status.ERROR -> {
                        it.message?.let { msg -> showToast(msg) }
                    }

                    // Toasts the message first, then calls logout.
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        it.message?.let { msg -> showToast(msg) }
                        logout()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Builds two line series that share x positions: index i of engagementData. The gray series
     * uses avgEngagementRate and the green series uses engagementRate, so three entries give
     * points at x 0, 1 and 2. Both rates must be non-null on every entry because of the !!
     * conversions.
     */
    private fun renderEngagementChart(engagementData: List<InstaEngagementGraphModel.EngagementData>) {
        // Initialize chart views
        binding.chart.apply {
            description.setEnabled(false)
            setDrawGridBackground(false)
            setTouchEnabled(true)
            setPinchZoom(true)

            // Disable right axis
            axisRight.setEnabled(false)

            // Chart interaction settings
            setDragEnabled(true)
            setScaleEnabled(true)
            // Extra offsets are left, top, right and bottom. The larger bottom value leaves room
            // for the date labels.
            setExtraOffsets(5f, 5f, 5f, 15f)

            // Configure left axis (Y-axis)
            axisLeft.apply {
                setEnabled(true)
                setDrawGridLines(false)
                setDrawZeroLine(true)
                setDrawLabels(false)
                // A zero minimum anchors the zero line at the bottom. With labels hidden, the two
                // lines can only be compared visually, not read as values.
                setAxisMinimum(0f)
            }

            // Configure bottom axis (X-axis)
            xAxis.apply {
                setDrawGridLines(false)
                setDrawAxisLine(false)
                // Forcing exactly five evenly spaced labels can place labels at fractional x
                // values, which the formatter truncates. For example, 10 points spanning x 0 to 9
                // give labels at 0, 2.25, 4.5, 6.75 and 9, which map to indexes 0, 2, 4, 6 and 9.
                setLabelCount(5, true)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setValueFormatter(
                    XAxisDateFormatter(engagementData)
                )
                setGranularity(1f)
                setEnabled(true)
                // Shifts the first and last labels inward so their text is not cut off at the
                // chart edges.
                setAvoidFirstLastClipping(true)
            }
        }

        // Prepare chart data
        val customerSpendData = ArrayList<Entry>()
        val futureDepositsData = ArrayList<Entry>()

        // Populate Average ER dataset
        for (i in engagementData.indices) {
            customerSpendData.add(
                Entry(
                    i.toFloat(),
                    engagementData[i].avgEngagementRate!!.toFloat()
                )
            )
        }

        // Create and style Average ER dataset
        val cd = LineDataSet(
            customerSpendData,
            resources.getString(R.string.avg_engagement_rate)
        ).apply {
            setDrawValues(false)
            setDrawFilled(false)
            // Gray marks the average line. The user's line below is green.
            setColor(resources.getColor(R.color.appGray))
            setDrawCircleHole(false)
            setDrawCircles(false)
        }

        // Populate My ER dataset
        for (i in engagementData.indices) {
            futureDepositsData.add(
                Entry(
                    i.toFloat(),
                    engagementData[i].engagementRate!!.toFloat()
                )
            )
        }

        // Create and style My ER dataset
        val cd2 = LineDataSet(
            futureDepositsData,
            resources.getString(R.string.my_engagement_rate)
        ).apply {
            setDrawValues(false)
            setDrawFilled(false)
            setColor(resources.getColor(R.color.appGreen))
            setDrawCircleHole(false)
            setDrawCircles(false)
        }

        // Add datasets to chart
        val dataSets = ArrayList<ILineDataSet>().apply {
            add(cd)
            add(cd2)
        }
        val lineData = LineData(dataSets)
        binding.chart.setData(lineData)

        // Refresh chart
        binding.chart.invalidate()
    }

    /**
     * An inner class so it can call parseDateToMillis and formatMonthDay on the activity. The axis
     * value is truncated to a list index. An index at or past the end yields an empty label, while
     * a valid index requires a non-null date and a non-null formatted result because of the !!
     * calls.
     */
    inner class XAxisDateFormatter(
        private val list: List<InstaEngagementGraphModel.EngagementData>
    ) : ValueFormatter() {

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val index = value.toInt()

            if (index < list.size) {
                val millis = parseDateToMillis(list[index].date!!)
                return formatMonthDay(millis)!!
            }
            return ""
        }
    }

    /**
     * Picks the analytics event by media type in the same way as the view-all path: CAROUSEL_ALBUM
     * sends CTA_IGA_IP and anything else sends CTA_IGA_VP. View, like and comment counts are put
     * into the arguments only when non-null, so a missing count leaves its key absent rather than
     * storing 0.
     */
    private fun showPostDialog(imagesModel: InstagramImagesModel) {
            if(imagesModel.mediaType == "CAROUSEL_ALBUM") {
                analyticsManager.trackEvent("CTA_IGA_IP")
            } else {
                analyticsManager.trackEvent("CTA_IGA_VP")
            }
            val dialog = InstagramPostDialogFragment()
            val args = Bundle().apply {
                putString("imageUrl", imagesModel.mediaLink)
                imagesModel.videoViews?.let { this.putInt("viewCount", it) }
                imagesModel.likes?.let { this.putInt("likesCount", it) }
                imagesModel.comments?.let { this.putInt("commentCount", it) }
                putString("campaignName", imagesModel.campaignName)
                putString("mediaType", imagesModel.mediaType)
            }
            dialog.arguments = args
            // The dialog is attached to the activity's fragment manager under the tag "Instagram
            // Post".
            dialog.show(supportFragmentManager, "Instagram Post")
    }
    /**
     * The empty-state text is set before observing, so it is in place whatever the result turns
     * out to be. A successful non-empty result hides the empty-state view and fills recyclerView1
     * with a four-column grid of "image" cells. An empty list or a null first element leaves the
     * views unchanged.
     */
    private fun observeMediaImages() {
        binding.itemBinding1.noVideoTextView.text = resources.getString(R.string.not_applied_insta_image_campaign)
        viewModel.imagesResult().observe(this) { dataEvent ->
            val resource = dataEvent.peekContent()
            resource?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val response = it.data as BaseResponse<InstagramImagesModel>?

                        response?.data?.result?.let { resultList ->
                            try {
                                if(resultList.isNotEmpty() && resultList[0]!=null) {
                                    if (resultList.isNotEmpty()) {
                                        binding.itemBinding1.root.isVisible = false
                                        val photoAdapter = InstagramPhotoAdapter(resultList, "image", mediaClickListener)
                                        val layoutManager = GridLayoutManager(this, 4)
                                        binding.recyclerView1.layoutManager = layoutManager

                                        // Each successful delivery adds one more SpacingDecoration
                                        // of space_10 pixels to the same RecyclerView.
                                        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.space_10)
                                        binding.recyclerView1.addItemDecoration(
                                            SpacingDecoration(spacingInPixels)
                                        )
                                        binding.recyclerView1.adapter = photoAdapter
                                    } else {
                                        binding.itemBinding1.root.isVisible = true
                                    }
                                }
                            } catch (e:Exception) {
                               // Exceptions thrown while binding are logged at debug level instead
                               // of crashing the activity.
                               Timber.d(e)
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        it.message?.let { msg -> showToast(msg) }
                    }

                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        it.message?.let { msg -> showToast(msg) }
                        logout()
                    }

                    else -> {}
                }
            }
        }
    }
    
    private fun observeProfile() {
        // The veil placeholder covers the profile until a successful response is bound. Errors, an
        // empty list or a thrown exception leave it veiled.
        binding.veilLayout.veil()
        viewModel.profileResult().observe(this) { dataEvent ->
            val resource = dataEvent.peekContent()
            resource?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val response = it.data as BaseResponse<InstagramProfileModel>?

                        response?.data?.result?.let { resultList ->
                            try {
                                if(resultList.isNotEmpty() && resultList[0]!=null) {
                                    // The full name is first and last name joined by a single
                                    // space. The numeric fields below are written through
                                    // toString.
                                    binding.text15.setText(resultList[0].firstName+" "+resultList[0].lastName)
                                    binding.text13.text = resources.getString(R.string.all_insta_id, resultList[0].socialAccounts?.instagram?.accName)
                                    binding.text9.setText(resultList[0].socialAccounts?.instagram?.followers.toString())
                                    binding.text14.setText(resultList[0].socialAccounts?.instagram?.avgLikes.toString())
                                    binding.text7.setText(resultList[0].socialAccounts?.instagram?.avgComments.toString())
                                    binding.text21.setText(resultList[0].socialAccounts?.instagram?.avgVideoViews.toString())
                                    binding.text16.setText(resultList[0].socialAccounts?.instagram?.posts.toString())
                                    // unVeil runs last, so a failure in any earlier binding line
                                    // keeps the placeholder up.
                                    binding.veilLayout.unVeil()
                                }
                            } catch (e:Exception) {
                                Timber.d(e)

                            }

                        }
                    }

                    Resource.Status.ERROR -> {
                        it.message?.let { msg -> showToast(msg) }
                    }

                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        it.message?.let { msg -> showToast(msg) }
                        logout()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Mirrors observeMediaImages for videos: recyclerView2 gets a four-column grid of "video"
     * cells, and itemBinding2 is hidden only after the adapter is set.
     */
    private fun observeVideos() {
        viewModel.videosResult().observe(this) { dataEvent ->
            val resource = dataEvent.peekContent()
            resource?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val response = it.data as BaseResponse<InstagramImagesModel>?

                        response?.data?.result?.let { resultList ->
                            try {
                                if(resultList.isNotEmpty() && resultList[0]!=null) {
                                    if (resultList.isNotEmpty()) {
                                        val videoAdapter = InstagramPhotoAdapter(resultList, "video", mediaClickListener)
                                        val layoutManager = GridLayoutManager(this, 4)
                                        binding.recyclerView2.layoutManager = layoutManager

                                        val spacingInPixels = resources.getDimensionPixelSize(R.dimen.space_10)
                                        binding.recyclerView2.addItemDecoration(
                                            SpacingDecoration(spacingInPixels)
                                        )
                                        binding.recyclerView2.adapter = videoAdapter
                                        binding.itemBinding2.root.isVisible = false

                                    } else {
                                        binding.itemBinding2.root.isVisible = true

                                    }
                                }
                            } catch (e:Exception) {
                                Timber.d(e)
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        it.message?.let { msg -> showToast(msg) }
                    }

                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        it.message?.let { msg -> showToast(msg) }
                        logout()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Binds the applied count, completed count and earnings from element 0. When the applied count
     * is non-null and non-zero, it shows the completion container, the count of users with more
     * completed campaigns, and the completion rate, and then requests the graph, images and
     * videos. Otherwise it shows the participation section with "0%" and never triggers those
     * three requests.
     */
    private fun observeCampaignStats() {
        viewModel.campaignStatsResult().observe(this) { dataEvent ->
            val resource = dataEvent.peekContent()
            resource?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        val response = it.data as BaseResponse<InstagramCampaignStatsModel>?
                        response?.data?.result?.let { resultList ->
                            try {
                                if(resultList.isNotEmpty() && resultList[0]!=null) {
                                    binding.text2.text = resultList[0].instagramAppliedCampaigns.toString()
                                    binding.text4.text = resultList[0].instagramCompletedCampaigns.toString()
                                    binding.text17.text = resultList[0].instagramEarnings.toString()

                                    // Checking for null and zero here keeps the percentage below
                                    // from dividing by zero.
                                    if (resultList[0].instagramAppliedCampaigns != null && (resultList[0].instagramAppliedCampaigns == null || resultList[0].instagramAppliedCampaigns != 0)) {
                                        binding.container.isVisible = true
                                        binding.text19.isVisible = true
                                        // Locale.US grouping formats 12345 as "12,345".
                                        binding.text19.text = resources.getString(
                                            R.string.total_users_complete_campaign,
                                            NumberFormat.getInstance(Locale.US)
                                                .format(resultList[0].userWithMoreInstagramCompletedCampaigns)
                                        )
                                        // The rate is completed × 100 / applied, formatted with
                                        // the default of at most three fraction digits. For
                                        // example, 3 of 8 gives "37.5%" and 1 of 3 gives
                                        // "33.333%". A null completed count throws at the !!, and
                                        // the catch below then skips the three requests that
                                        // follow.
                                        binding.text1.text =
                                            NumberFormat.getInstance(Locale.US)
                                                .format(
                                                    resultList[0].instagramCompletedCampaigns!!.toDouble() * 100 / resultList[0].instagramAppliedCampaigns!!.toDouble()
                                                ) + "%"
                                        // These requests run only after the lines above succeed.
                                        // Any exception above, including a formatting failure,
                                        // means the graph, images and videos are never loaded.
                                        viewModel.getInstaEngagementGraph()
                                        viewModel.getInstaImages()
                                        viewModel.getInstaVideos()

                                    } else {
                                        binding.sectionBinding.root.isVisible = true
                                        binding.text1.text = "0%"
                                    }
                                }
                            }  catch (e:Exception) {
                                Timber.d(e)
                            }
                        }
                    }

                    Resource.Status.ERROR -> {
                        it.message?.let { msg -> showToast(msg) }
                    }

                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        it.message?.let { msg -> showToast(msg) }
                        logout()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setupClickListeners() {
        // image1 calls onUpdateDownloaded.
        binding.image1.setOnClickListener { onUpdateDownloaded() }
        // Sends CTA_IGA_VC and then opens HomeActivity.
        binding.sectionBinding.participateMoreCampaignTextView.setOnClickListener {
            analyticsManager.trackEvent("CTA_IGA_VC")
            navigateTo(this, HomeActivity::class.java, false)
        }
        binding.headerText2.setOnClickListener { openProfileDetail() }
        // The clicked view becomes the anchor for the formula tooltip.
        binding.icon2.setOnClickListener {
            showEngagementFormula(it)
        }
        binding.layout3.setOnClickListener { openHelpVideos() }
    }

    /**
     * Builds a tooltip that is 80% of the screen wide, with a centered arrow, that closes on an
     * outside touch or after 3000 ms. The second setPadding call (14) replaces the first. The bold
     * font is applied only if the resource loads. Passing the activity as lifecycle owner ties the
     * balloon's dismissal to the activity's lifecycle.
     */
    private fun showEngagementFormula(view: View) {
        val balloon = Balloon.Builder(this).apply {
            setPadding(10)
            setWidthRatio(0.8f)
            setBackgroundColorResource(R.color.appLightGray)
            setPadding(14)
            setArrowPosition(0.5f)
            setCornerRadius(8f)
            setMarginTop(12)
            val typeface = ResourcesCompat.getFont(this@InstagramEngagementActivity, R.font.quicksand_bold)
            if (typeface != null) {
                setTextTypeface(typeface)
            }
            setText(getString(R.string.engagement_formula))
            setTextSize(16f)
            setTextColorResource(R.color.appBlack)
            setArrowColorResource(R.color.appLightGray)
            setDismissWhenTouchOutside(true)
            setBalloonAnimation(BalloonAnimation.FADE)
            setAutoDismissDuration(3000L)
            setLifecycleOwner(this@InstagramEngagementActivity)
        }.build()
        // Shows the tooltip below the info icon.
        balloon.showAlignBottom(view)
    }

    /**
     * Sends CTA_IGA_UI, then opens ProfileDetailActivity with the "type" extra fixed to the string
     * "53".
     */
    private fun openProfileDetail() {
        analyticsManager.trackEvent("CTA_IGA_UI")
        val args = Bundle().apply {
            putString("type","53")
        }
        navigateToWithBundle(this, ProfileDetailActivity::class.java, args, false)
    }

    /**
     * Opens HelpDeskVideosActivity with a fixed id and empty title, description and count strings.
     */
    private fun openHelpVideos() {
        val bundle = Bundle().apply {
            putString("id", "603f517262b95513f6b2090d")
            putString("title", "")
            putString("description", "")
            putString("count", "")
        }
        navigateToWithBundle(this, HelpDeskVideosActivity::class.java, bundle, false)
    }

}
