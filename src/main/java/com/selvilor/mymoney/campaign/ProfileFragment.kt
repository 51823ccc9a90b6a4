/*
 * Builds the user's profile screen: wallet total, display name, an Instagram connection card, a
 * payment problem card and a list of poll questions answered inline. onCreateView binds the
 * layout, starts the payout fetch and waits for stored user preferences. When they arrive,
 * onConfigLoaded builds the CampaignAdapter and then registers the poll, user-detail and payment
 * observers and fetches polls. Each LiveData carries an Event<Resource>; its content is read once
 * and switched on status, and an authentication failure logs out. The campaignItems list is shared
 * by the adapter, the click listener and the date-picker callback, and every saved poll answer
 * triggers a refetch that rebuilds it.
 */
package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.databinding.DataBindingUtil
import app.data.Resource
import app.data.Resource.Status
import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel
import com.selvilor.mymoney.network.campaign.CampaignItem
import com.selvilor.mymoney.network.config.ConfigModel
import com.selvilor.mymoney.network.polls.DatePollDetail
import com.selvilor.mymoney.network.polls.MultiplePollDetail
import com.selvilor.mymoney.network.polls.PollItem
import com.selvilor.mymoney.network.polls.PollsSaveDateRequest
import com.selvilor.mymoney.network.polls.PollsSaveMultipleChoiceRequest
import com.selvilor.mymoney.network.polls.PollsSaveSingleChoiceRequest
import com.selvilor.mymoney.network.polls.SinglePollDetail
import com.selvilor.mymoney.polls.ui.PollsViewModel
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.userAnalytics.analytics.ui.UserAnalyticsActivity
import com.selvilor.mymoney.userprofile.ui.EarningDashboardActivity
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivity
import com.selvilor.mymoney.userprofile.ui.ReferMyMoneyActivity
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel
import com.selvilor.mymoney.util.DatePickerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.UserProfileBinding
import event.Event
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.userprefs.UserPreferences
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import logging.Logger

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), DatePickerFragment.DateSelectionListener {

    /**
     * Set only in onCreateView; the binding getter asserts it is non-null, so touching views
     * before that throws.
     */
    private var _binding: UserProfileBinding? = null

    /**
     * viewModels() scopes all three view models to this fragment, so each fragment instance has
     * its own copies.
     */
    private val userProfileViewModel : UserProfileViewModel by viewModels()
    private val pollsViewModel : PollsViewModel by viewModels()
    private val homeViewModel : HomeViewModel by viewModels()
    /**
     * Assigned in onConfigLoaded before observePollsData registers the handlers that call
     * updateItems and notify methods on it.
     */
    lateinit var adapter : CampaignAdapter
    /**
     * The same list instance is handed to the adapter constructor and to updateItems, then cleared
     * and refilled in place on each poll load or save.
     */
    private val campaignItems = mutableListOf<CampaignItem>()
    /**
     * Adapter index of the datetime item whose date text was tapped; onDateSelected writes the
     * picked date into this item.
     */
    private var selectedPosition: Int = 0
    /**
     * Set to true when payments are pending with no account added, and passed as an extra when the
     * payment card is tapped.
     */
    private var paymentPendingStatus: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        val root : View = binding.root
        // Lets the layout's binding expressions read from userProfileViewModel.
        binding.setViewModel(userProfileViewModel)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_PR")
        // The payout fetch starts at once and does not wait for the config, unlike the fetches
        // started in onConfigLoaded.
        observeTotalPayout()
        // The remaining fetches start only once preferences arrive; onConfigLoaded removes this
        // observer, so that setup runs once per view.
        userProfileViewModel.getUserPreferencesLiveData().observe(viewLifecycleOwner){this.onConfigLoaded(it)}

        // Handlers are wired by what the handler does, not by the view name: editLayout opens
        // referrals, rootLayout user analytics, shareLayout rewards, followLayout earnings,
        // backImageView and headerLayout the profile detail screen.
        binding.editLayout.setOnClickListener {
            onReferClick(it)
        }

        binding.rootLayout.setOnClickListener {
            onUserAnalyticsClick(it)
        }

        binding.shareLayout.setOnClickListener {
            onReferralRewardsClick(it)
        }

        binding.followLayout.setOnClickListener {
            onEarningsClick(it)
        }

        binding.backImageView.setOnClickListener {
            onSettingsClick(it)
        }
        binding.headerLayout.setOnClickListener {
            onProfileDetailClick(it)
        }
        // includeEmpty is the payment problem card that onPaymentDetailsChanged shows or hides.
        binding.includeEmpty.root.setOnClickListener {
            onPaymentDetailClick(it)
        }

        // includeStats is the Instagram card that onUserDetailsChanged fills in; tapping it opens
        // the profile detail screen with type "53".
        binding.includeStats.root.setOnClickListener {
            onInstagramDetailClick(it)
        }

        return root
    }

    // Item types are assigned in onPollsLoaded from the poll's response type.
    private val campaignItemClickListener: (View, Int, CampaignItem) -> Unit =
        listener@{ view, pos, item ->

            if (item.itemType == 9) {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_PollKidInfo")
                // Type 9 items come from "redirection" polls. Each known redirectToScreen key
                // opens an activity, some with a "type" extra; an unknown key opens nothing,
                // though the save below is still sent.
                if (item.pollData?.redirectToScreen != null) {
                    when (item.pollData?.redirectToScreen) {
                        "notification_setting" -> {
                            val intent = Intent(context, ProfileDetailActivity::class.java)
                            intent.putExtra("type", "62")
                            startActivity(intent)
                        }

                        "pan_card" -> {
                            val intent = Intent(context, PaymentDetailActivity::class.java)
                            startActivity(intent)
                        }

                        "basic_info" -> {
                            val intent = Intent(context, ProfileDetailActivity::class.java)
                            intent.putExtra("type", "39")
                            startActivity(intent)
                        }

                        "youtube_info" -> {
                            val intent = Intent(context, ProfileDetailActivity::class.java)
                            intent.putExtra("type", "75")
                            startActivity(intent)
                        }

                        "instagram_detail" -> {
                            val intent = Intent(context, ProfileDetailActivity::class.java)
                            intent.putExtra("type", "53")
                            startActivity(intent)
                        }

                        "kids_info" -> {
                            val intent = Intent(context, ProfileDetailActivity::class.java)
                            intent.putExtra("type", "52")
                            startActivity(intent)

                        }
                    }
                }

                // With a target screen present, the redirection is recorded right away as a date
                // request with a null date and the poll's responseType. The result arrives in
                // onPollStateChanged, which refetches the poll list.
                if (item.pollData != null && item.pollData!!.redirectToScreen != null) {
                    val pollsSaveSingleChoiceRequest = PollsSaveDateRequest()
                    pollsSaveSingleChoiceRequest.questionId = item.pollData?.id
                    pollsSaveSingleChoiceRequest.productId = item.pollData?.productId
                    pollsSaveSingleChoiceRequest.productItemId = item.pollData?.productItemId
                    pollsSaveSingleChoiceRequest.response = DatePollDetail(date = null, responseType = item.pollData?.responseType)
                    pollsViewModel.savePollRedirectionItem(pollsSaveSingleChoiceRequest)
                }
            } else if (item.itemType == 12) {
                // Type 12 is a datetime poll. The adapter passes the tapped view, so the date text
                // opens the picker and the submit button saves.
                if (view.id == R.id.dateTextView) {
                    selectedPosition = pos
                    showDatePicker(showCurrentOnly = false)
                } else if (view.id == R.id.submitButton) {
                    val pollsSaveSingleChoiceRequest = PollsSaveDateRequest()
                    pollsSaveSingleChoiceRequest.questionId = item.pollData?.id
                    pollsSaveSingleChoiceRequest.productId = item.pollData?.productId
                    pollsSaveSingleChoiceRequest.productItemId = item.pollData?.productItemId

                    // A date that fails to parse, including one never picked (still null), yields
                    // 0, which is treated as invalid and blocks the save with a message.
                    val validDate = parseDateToMillis(item.pollData?.date)

                    if (validDate == 0L) {
                        showMessage("Invalid date")
                        return@listener
                    }
                    (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_PollDOB")
                    // The date goes to the server as epoch milliseconds in text; "05-03-1990"
                    // becomes the millis of midnight on that day in the device's default time
                    // zone.
                    pollsSaveSingleChoiceRequest.response = (
                        DatePollDetail(
                            date = validDate.toString(),
                            responseType = item.pollData?.responseType
                        )
                    )
                    pollsViewModel.savePollDateItem(pollsSaveSingleChoiceRequest)
                }
            } else if (item.itemType == 10) {
                // Type 10 is single choice. If several options are flagged, the last selected one
                // in list order wins.
                var singleChoiceId: String? = null

                item.pollData?.responseOptions?.let {
                    for (i in it.indices) {
                        if (it[i].isSelected) {
                            try {
                                singleChoiceId = (it[i].value)
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }

                // No option selected means no request is sent; only a toast is shown.
                if (singleChoiceId == null) {
                    showMessage("Please select one option")
                    return@listener
                }
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_PollWorkStatus")

                val pollsSaveSingleChoiceRequest = PollsSaveSingleChoiceRequest()
                pollsSaveSingleChoiceRequest.questionId = item.pollData?.id
                pollsSaveSingleChoiceRequest.productId = item.pollData?.productId
                pollsSaveSingleChoiceRequest.productItemId = item.pollData?.productItemId
                // singleChoiceId is known to be non-null here because of the check above.
                pollsSaveSingleChoiceRequest.response = (SinglePollDetail(
                    value = singleChoiceId!!,
                    responseType = item.pollData?.responseType
                ))
                pollsViewModel.savePollSingleItem(pollsSaveSingleChoiceRequest)
            } else if (item.itemType == 11) {
                // Type 11 is multiple choice; every selected option value is gathered in list
                // order.
                val selectedInterestId = arrayListOf<String>()

                item.pollData?.responseOptions?.let {
                    for (i in it.indices) {
                        if (it[i].isSelected) {
                            selectedInterestId.add(it[i].value)
                        }
                    }
                }

                if (selectedInterestId.isEmpty()) {
                    showMessage("Please select atleast one option")
                    return@listener
                }
                // Selections are sent as one list under a fixed key; choosing options "a" and "b"
                // sends {"interestedCampaignTags": ["a", "b"]}.
                val valueDetail = hashMapOf<String, List<String>>()
                valueDetail["interestedCampaignTags"] = selectedInterestId
                val response =
                    MultiplePollDetail(value = valueDetail, responseType = item.pollData?.responseType)
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_PollCategory")
                val pollsSaveSingleChoiceRequest = PollsSaveMultipleChoiceRequest()
                pollsSaveSingleChoiceRequest.questionId = item.pollData?.id
                pollsSaveSingleChoiceRequest.productId = item.pollData?.productId
                pollsSaveSingleChoiceRequest.productItemId = item.pollData?.productItemId
                pollsSaveSingleChoiceRequest.response = response
                pollsViewModel.savePollMultipleItem(pollsSaveSingleChoiceRequest)
            } else if (item.itemType == 14) {
                // Type 14 is free text input. It reuses the date request shape, carrying the typed
                // text in the date field.
                val pollsSaveSingleChoiceRequest = PollsSaveDateRequest()
                pollsSaveSingleChoiceRequest.questionId = item.pollData?.id
                pollsSaveSingleChoiceRequest.productId = item.pollData?.productId
                pollsSaveSingleChoiceRequest.productItemId = item.pollData?.productItemId

                val userInputFacebookLink = item.pollData?.textInput

                // Null, empty or whitespace-only text is rejected before any request is built.
                if (userInputFacebookLink == null || userInputFacebookLink.isBlank()) {
                    showMessage("Poll cannot be left blank")
                    return@listener
                }

                (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_PollTextInput")

                pollsSaveSingleChoiceRequest.response = (
                    DatePollDetail(
                        date = userInputFacebookLink,
                        responseType = item.pollData?.responseType
                    )
                )
                // Same save call as the datetime submit, so the result is handled by
                // onPollResponseSaved.
                pollsViewModel.savePollDateItem(pollsSaveSingleChoiceRequest)
            }
        }

    /**
     * Non-null view of _binding; valid only while _binding is set.
     */
    private val binding get() = _binding!!

    /**
     * Parses a day-month-year date with dashes into epoch milliseconds. SimpleDateFormat is
     * lenient by default, so "32-01-2020" rolls over to 1 February rather than failing. Any
     * exception, including a null input, is logged and returns 0.
     */
    private fun parseDateToMillis(date: String?): Long {
        return try {
            SimpleDateFormat("dd-MM-yyyy").parse(date).time
        } catch (ex: Exception) {
            Logger.d(ex)
            0L
        }
    }


    private fun observeUserDetails() {
        // The request is started before the observer is attached; the result is delivered to
        // onUserDetailsChanged.
        userProfileViewModel.fetchRewardsData()
        userProfileViewModel.getUserDetailLiveData().observe(
            viewLifecycleOwner, (this::onUserDetailsChanged)
        )
    }

    private fun onUserDetailsChanged(event: Event<Resource<*>>?) {
        // contentIfNotHandled yields the content only once, so a redelivered or already handled
        // event ends the method here.
        val viewState = event?.contentIfNotHandled ?: return

        when (viewState.status) {
            Status.LOADING -> {
                // While loading, the activity ignores touches until a success, error or
                // authentication failure clears that state.
                binding.loadingProgressBar.showProgressBar()
                (activity as AppCompatActivity).setNotTouchable()
            }
            Status.SUCCESS -> {
                binding.loadingProgressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
                // The response result is read as a list of UserDetailResult, and its first entry
                // becomes the current user detail.
                val baseResponse = viewState.data as BaseResponse<*>?
                val userDetailList: List<UserDetailResult?>? =
                    baseResponse?.data?.result as List<UserDetailResult?>?
                userProfileViewModel.setUserDetail(userDetailList?.get(0))
                // The display name is the first and last name joined by a single space.
                binding.postsTextView.text = userProfileViewModel.getUserDetail()?.firstName + " " + userProfileViewModel.getUserDetail()?.lastName

                // Instagram card rules. With no Instagram username, the method returns and leaves
                // the card as it is. With a short-lived token, the card shows only when the
                // re-upload field is non-empty and a token refresh is flagged "1". It then reads
                // as expired once the expiry time has passed, or gives the expiry date otherwise.
                // Without a token, the card shows an update prompt when the re-upload field is
                // "1". Every other case hides it.
                try {
                    if (userProfileViewModel.getUserDetail()?.socialProfile?.instaGramUserName.isNullOrBlank()) {
                        Logger.log("instagram not connected")
                        return
                    }

                    if (!userProfileViewModel.getUserDetail()?.socialProfile?.fbGraphApiShortAccessToken.isNullOrBlank()) {
                        if (!userProfileViewModel.getUserDetail()?.socialProfile?.reUploadInstaProfileImage.isNullOrEmpty()
                            && userProfileViewModel.getUserDetail()?.socialProfile?.isFBTokenRefreshRequired == "1"
                        ) {
                            // The expiry is stored in seconds and scaled to milliseconds; for
                            // example, 1700000000 is compared as 1700000000000 against the current
                            // time. A non-numeric value throws and is absorbed by the catch below.
                            if (!userProfileViewModel.getUserDetail()?.socialProfile?.fbGraphApiTokenExpiredTime.isNullOrEmpty()
                                && Calendar.getInstance().timeInMillis > (userProfileViewModel.getUserDetail()?.socialProfile?.fbGraphApiTokenExpiredTime!!.toLong() * 1000)
                            ) {
                                binding.includeStats.connectInstaImage.rotationY = 0f
                                binding.includeStats.root.visibility = View.VISIBLE
                                binding.includeStats.text1.text = resources.getString(R.string.all_reconnect_instagram)
                                binding.includeStats.text2.text = resources.getString(R.string.your_instagram_connection_expired)
                                binding.includeStats.connectNowText.text = resources.getString(R.string.all_reconnect_now)
                                binding.includeStats.connectInstaImage.setImageResource(R.drawable.ic_doodle_insta_reconnect)

                                // Only the expired state sets card colours; the other visible
                                // states keep whatever colours the card already has.
                                binding.includeStats.cardOuter.setCardBackgroundColor(resources.getColor(R.color.color_fcf4f4))
                                binding.includeStats.cardInner.setCardBackgroundColor(resources.getColor(R.color.color_ef9e9e))
                            } else {
                                binding.includeStats.connectInstaImage.rotationY = 0f
                                binding.includeStats.root.visibility = View.VISIBLE
                                binding.includeStats.text1.text = resources.getString(R.string.all_reconnect_instagram)
                                // The raw expiry value is formatted through the host
                                // BaseActivity's formatMonthDay and inserted into the expiry
                                // message.
                                binding.includeStats.text2.text = resources.getString(
                                    R.string.insta_connection_expiry,
                                    userProfileViewModel.getUserDetail()?.socialProfile?.fbGraphApiTokenExpiredTime?.let {
                                        (activity as BaseActivity?)?.formatMonthDay(it.toLong())
                                    }
                                )
                                binding.includeStats.connectNowText.text = resources.getString(R.string.all_reconnect_now)
                                binding.includeStats.connectInstaImage.setImageResource(R.drawable.ic_doodle_insta_update_info)
                            }
                        } else {
                            binding.includeStats.root.visibility = View.GONE
                        }
                    } else {
                        // No short-lived token: the update-information prompt is shown only for a
                        // re-upload value of exactly "1".
                        if (!userProfileViewModel.getUserDetail()?.socialProfile?.reUploadInstaProfileImage.isNullOrEmpty()
                            && userProfileViewModel.getUserDetail()?.socialProfile?.reUploadInstaProfileImage.equals("1")
                        ) {
                            binding.includeStats.connectInstaImage.rotationY = 0f
                            binding.includeStats.root.visibility = View.VISIBLE
                            binding.includeStats.text1.text = resources.getString(R.string.all_update_your_information)
                            binding.includeStats.text2.text = resources.getString(R.string.reconnect_ig_details)
                            binding.includeStats.connectNowText.text = resources.getString(R.string.all_update_now)
                            binding.includeStats.connectInstaImage.setImageResource(R.drawable.ic_doodle_insta_update_info)
                        } else {
                            binding.includeStats.root.visibility = View.GONE
                        }
                    }
                } catch (ex: Exception) {
                    // Malformed social profile data leaves the card as it is.
                }
            }

            // On error, touches are restored and the server message is toasted.
            Status.ERROR -> {
                binding.loadingProgressBar.hideProgressBar()
                Toast.makeText(context, viewState.message, Toast.LENGTH_SHORT).show()
                (activity as AppCompatActivity).clearNotTouchable()
            }

            // On authentication failure, the progress bar is hidden and touches are restored
            // before the message is shown and the activity logs out.
            Status.AUTHENTICATION_FAILURE -> {
                binding.loadingProgressBar.hideProgressBar()
                (activity as BaseActivity).clearNotTouchable()
                Toast.makeText(context, viewState.message, Toast.LENGTH_SHORT).show()
                (activity as BaseActivity).logout()
            }

            else -> {}
        }
    }

    private fun observeTotalPayout() {
        // Called from onCreateView, so this is the first request the screen sends.
        userProfileViewModel.fetchTotalPayout()
        userProfileViewModel.getTotalPayoutLiveData().observe(
            viewLifecycleOwner, (this::onTotalPayoutChanged)
        )
    }

    private fun onTotalPayoutChanged(event: Event<Resource<*>>?) {
        val viewState = event?.contentIfNotHandled ?: return

        when (viewState.status) {
            Status.LOADING -> {
                binding.loadingProgressBar.showProgressBar()
                (activity as AppCompatActivity).setNotTouchable()
            }
            Status.SUCCESS -> {
                binding.loadingProgressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
                // The response result is read as a list of TotalPayoutResponse, and only its first
                // entry is used.
                val baseResponse = viewState.data as BaseResponse<*>
                val totalPayouts =
                    baseResponse.data?.result as MutableList<TotalPayoutResponse?>?
                val totalPayoutResponse: TotalPayoutResponse? =
                    totalPayouts?.firstOrNull()
                // An empty or missing result leaves the balance text unchanged, although the
                // progress bar is already hidden.
                if (totalPayoutResponse == null) return
                // The balance is kept in the view model and then shown with US digit grouping; a
                // value of 12345.5 shows as "12,345.5".
                userProfileViewModel.setWalletBalance(totalPayoutResponse.totalAmount)
                binding.titleTextView.text = NumberFormat.getNumberInstance(Locale.US)
                    .format(userProfileViewModel.getWalletBalance())

            }

            Status.ERROR -> {
                binding.loadingProgressBar.hideProgressBar()
                Toast.makeText(requireActivity(), viewState.message, Toast.LENGTH_SHORT).show()
                (activity as AppCompatActivity).clearNotTouchable()
            }

            Status.AUTHENTICATION_FAILURE -> {
                binding.loadingProgressBar.hideProgressBar()
                (activity as BaseActivity).clearNotTouchable()
                Toast.makeText(context, viewState.message, Toast.LENGTH_SHORT).show()
                (activity as BaseActivity).logout()
            }

            else -> {}
        }
    }

    private fun observePaymentDetails() {
        // Starts the payment request on homeViewModel; the result is delivered to
        // onPaymentDetailsChanged.
        homeViewModel.fetchPaymentDetails()
        homeViewModel.paymentDetailsLiveData.observe(
            viewLifecycleOwner, (this::onPaymentDetailsChanged)
        )
    }

    private fun onPaymentDetailsChanged(event: Event<Resource<*>>?) {
        // This handler has no loading branch, so the payment request never shows progress or
        // blocks touches.
        val viewState = event?.contentIfNotHandled ?: return

        when (viewState.status) {
            Status.SUCCESS -> {
                // The first payment record is stored on homeViewModel.paymentDetails for later
                // use, then read again below to drive the card.
                val baseResponse = viewState.data as BaseResponse<*>?
                val accountDetails: List<UserPaymentDetailsModel?>? =
                    baseResponse?.data?.result as List<UserPaymentDetailsModel?>?
                homeViewModel.paymentDetails = accountDetails?.firstOrNull()
                val accountDetailsModel = viewState.data as BaseResponse<*>?
                val paymentDetails: List<UserPaymentDetailsModel?>? =
                    accountDetailsModel?.data?.result as List<UserPaymentDetailsModel?>?
                val paymentDetail = paymentDetails?.firstOrNull()
                // A missing record leaves the card in its current state.
                if (paymentDetail != null) {
                    try {
                        // Pending payments with no account added take priority over failed
                        // payments. A null pendingPayments counts as none pending.
                        if ((paymentDetail.pendingPayments ?: 0) > 0 && paymentDetail.accountsAdded == 0) {
                            // Example: pendingPayments 2 with accountsAdded 0 gives the stuck
                            // title; pendingPayments 2 with accountsAdded 1 and a non-empty failed
                            // list gives the failed title.
                            paymentPendingStatus = true
                            binding.includeEmpty.root.visibility = View.VISIBLE
                            binding.includeEmpty.titleText.text =
                                resources.getString(R.string.payment_stuck_card_title)
                            // Both visible states share the same subtitle text.
                            binding.includeEmpty.subtitleText.text  =
                                resources.getString(R.string.payment_failed_card_desc)
                        } else if (!paymentDetail.failed.isNullOrEmpty()) {
                            binding.includeEmpty.root.visibility = View.VISIBLE
                            binding.includeEmpty.titleText.text =
                                resources.getString(R.string.payment_failed_card_title)
                            binding.includeEmpty.subtitleText.text  =
                                resources.getString(R.string.payment_failed_card_desc)
                        } else {
                            // No pending-with-no-account case and no failures hides the card.
                            binding.includeEmpty.root.visibility = View.GONE
                        }
                    } catch (ex: Exception) {
                        // Any exception while filling the card is only logged, leaving the card
                        // partly updated.
                        Logger.d(ex)
                    }
                }
            }

            Status.ERROR -> {
                Toast.makeText(context, viewState.message, Toast.LENGTH_SHORT).show()
            }

            Status.AUTHENTICATION_FAILURE -> {
                Toast.makeText(context, viewState.message, Toast.LENGTH_SHORT).show()
                (activity as BaseActivity).logout()
            }

            else -> {}
        }
    }

    private fun onConfigLoaded(configModelEvent: UserPreferences) {
        // configData is JSON parsed with Gson into ConfigModel; only the referral amount is used
        // here, and it is handed to the adapter.
        val konfig = Gson().fromJson(configModelEvent.configData, ConfigModel::class.java)
        // The adapter must exist before the poll observers below, because their handlers call it.
        adapter = CampaignAdapter(campaignItems, konfig.referral?.amount, campaignItemClickListener)
        binding.postsRecyclerView.adapter = adapter
        campaignItems.clear()
        // Observers are registered before fetchPollItem starts the poll request.
        observePollsData()
        observeUserDetails()
        observePaymentDetails()
        pollsViewModel.fetchPollItem()
        // Removing the preferences observer stops later preference updates from rebuilding the
        // adapter and registering the observers again.
        userProfileViewModel.getUserPreferencesLiveData().removeObservers(viewLifecycleOwner)
    }

    private fun onReferClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_Referrals")
        // Each click handler below logs its own analytics event, where it has one, before starting
        // its screen.
        startActivity(Intent(activity, ReferMyMoneyActivity::class.java))
    }

    private fun onUserAnalyticsClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_User_Analytics")
        startActivity(Intent(activity, UserAnalyticsActivity::class.java))
    }

    private fun onReferralRewardsClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_ReferralRewards")
        // Hands the current activity to the external rewards manager's openRewards.
        velnenix.com.flyy.FlyyManager.openRewards(activity)
    }

    private fun onEarningsClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_Earnings")
        val intent = Intent(activity, EarningDashboardActivity::class.java)
        startActivity(intent)
    }

    private fun onSettingsClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_PR_Settings")
        // Opens the same screen as onProfileDetailClick with no "type" extra; the only difference
        // is the analytics event.
        startActivity(Intent(activity, ProfileDetailActivity::class.java))
    }

    private fun onProfileDetailClick(view: View) {
        startActivity(Intent(activity, ProfileDetailActivity::class.java))
    }

    private fun onPaymentDetailClick(view: View) {
        val intent = Intent(requireContext(), PaymentDetailActivity::class.java)
        // Carries the pending flag so the payment screen can tell the stuck case from the failed
        // case.
        intent.putExtra("paymentPendingStatus", paymentPendingStatus)
        startActivity(intent)
    }

    private fun onInstagramDetailClick(view: View) {
        val intent = Intent(requireContext(), ProfileDetailActivity::class.java)
        // Uses the same "type" extra as the "instagram_detail" redirection.
        intent.putExtra("type", "53")
        startActivity(intent)
    }

    private fun showDatePicker(
        showCurrentOnly: Boolean,
        showFutureOnly: Boolean = false,
        forParent: Boolean = false
    ) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_DB_DatePicker")
        // newForProfile receives this fragment as the DateSelectionListener, so the picked date
        // comes back through onDateSelected.
        val datePickerFragment = DatePickerFragment.newForProfile(this@ProfileFragment)
        // The three flags are passed as arguments under the keys the picker reads; datetime polls
        // pass showCurrentOnly false and leave the other two flags false.
        val args = Bundle()
        args.putBoolean("is_show_current_only", showCurrentOnly)
        args.putBoolean("is_show_future_only", showFutureOnly)
        args.putBoolean("is_for_parent", forParent)
        datePickerFragment.arguments = args
        // The picker is shown only while the fragment is attached to an activity.
        activity?.supportFragmentManager?.let {
            datePickerFragment.show(it, "datePicker")
        }
    }

    private fun observePollsData() {
        // Existing poll-list observers are removed first, so only one onPollsLoaded call runs per
        // event.
        pollsViewModel.getPollItemResult().removeObservers(viewLifecycleOwner)
        pollsViewModel.getPollItemResult().observe(viewLifecycleOwner) { event -> onPollsLoaded(event) }
        // Results of savePollDateItem, savePollSingleItem and savePollMultipleItem go to
        // onPollResponseSaved; redirection saves go to onPollStateChanged.
        pollsViewModel.getSaveResult().observe(viewLifecycleOwner) { event ->
            onPollResponseSaved(
                event
            )
        }
        pollsViewModel.getRedirectionResult().observe(viewLifecycleOwner) { event ->
            onPollStateChanged(
                event
            )
        }
    }

    private fun onPollsLoaded(event: Event<Resource<*>>?) {
        // Only SUCCESS is handled; loading and error states of the poll list show nothing.
        val viewState = event?.contentIfNotHandled ?: return
        when (viewState.status) {
            Status.SUCCESS -> {
                // The list is cleared first so a refetch replaces the items instead of appending
                // to them.
                campaignItems.clear()
                val baseResponse = viewState.data as BaseResponse<*>?
                val campaignList =
                    baseResponse?.data?.result as MutableList<PollItem?>?
                campaignList?.let { pollItemList ->
                    for (i in pollItemList.indices) {
                        // Each response type maps to an item type, and unknown types are dropped.
                        // Polls typed datetime, "foo" and single_choice become items of type 12
                        // and 10.
                        val itemType: Int? = when (pollItemList[i]!!.responseType) {
                            "single_choice" -> 10
                            "multiple_choice" -> 11
                            "user_input" -> 14
                            "datetime" -> 12
                            "redirection" -> 9
                            else -> null
                        }
                        if (itemType != null) {
                            campaignItems.add(CampaignItem(itemType = itemType, pollData = pollItemList[i]))
                        }
                    }
                    // Only the first kept item carries the poll heading.
                    if (campaignItems.isNotEmpty()) campaignItems[0].showPollHeading = true
                    // The whole list is redrawn because item count and order can change on every
                    // load.
                    adapter.updateItems(campaignItems)
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {}
        }
    }

    private fun onPollResponseSaved(event: Event<Resource<*>>?) {
        // Unlike the other handlers, this one requires a non-null event.
        val viewState = event!!.contentIfNotHandled ?: return
        when (viewState.status) {
            Status.LOADING -> {
                binding.loadingProgressBar.showProgressBar()
            }
            Status.SUCCESS -> {
                binding.loadingProgressBar.hideProgressBar()
                // The list is emptied and redrawn at once, then refilled when fetchPollItem's
                // result reaches onPollsLoaded.
                campaignItems.clear()
                adapter.notifyDataSetChanged()
                pollsViewModel.fetchPollItem()
                showMessage("Your poll response has been captured successfully.")
            }
            Status.ERROR -> {
                binding.loadingProgressBar.hideProgressBar()
                viewState.message?.let { showMessage(it) }
            }
            Status.AUTHENTICATION_FAILURE -> {
                binding.loadingProgressBar.hideProgressBar()
                showMessage(viewState.message)
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    private fun onPollStateChanged(event: Event<Resource<*>>?) {
        val viewState = event!!.contentIfNotHandled ?: return
        when (viewState.status) {
            Status.LOADING -> {
                binding.loadingProgressBar.showProgressBar()
            }
            Status.SUCCESS -> {
                // Same flow as a saved answer, without the confirmation message.
                binding.loadingProgressBar.hideProgressBar()
                campaignItems.clear()
                adapter.notifyDataSetChanged()
                pollsViewModel.fetchPollItem()
            }
            Status.ERROR -> {
                binding.loadingProgressBar.hideProgressBar()
                viewState.message?.let { showMessage(it) }
            }
            Status.AUTHENTICATION_FAILURE -> {
                binding.loadingProgressBar.hideProgressBar()
                showMessage(viewState.message)
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    override fun onDateSelected(date: String) {
        // The picked string is stored on the item and later parsed as dd-MM-yyyy on submit. A date
        // in any other pattern therefore fails there with "Invalid date".
        campaignItems[selectedPosition].pollData?.date = date
        // Only the affected row is redrawn so it shows the new date.
        adapter.notifyItemChanged(selectedPosition)
    }
}
