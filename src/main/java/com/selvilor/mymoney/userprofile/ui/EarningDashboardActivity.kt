/*
 * Shows the user's earnings dashboard: the total payout, campaign payouts split across two tabs,
 * the referral amount from config, and banners for PAN, account and payment state. onCreate
 * attaches LiveData observers on UserProfileViewModel and then starts the requests, so each
 * response reaches one handler that branches on the Resource status. LOADING calls
 * setNotTouchable, and the other statuses call clearNotTouchable; AUTHENTICATION_FAILURE also
 * calls logout. Tab selection swaps the list adapter between the list saved by handleOnlinePayouts
 * and the history saved by handleCampaignPayouts. Coming back from the payment screen, when it was
 * opened for a result, fetches payment details and modes again.
 */
package com.selvilor.mymoney.userprofile.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.deeplinkdispatch.DeepLink
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.AllCampaignTotalPayoutResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.TotalPayoutResponse
import com.selvilor.mymoney.network.auth.userprofile.UserPaymentDetailsModel
import com.selvilor.mymoney.network.config.ConfigModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EarningDashboardBinding
import event.Event
import logging.Logger
import app.userprefs.UserPreferences
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.setNotTouchable
import java.text.NumberFormat
import java.util.Locale

/**
 * Lets DeepLinkDispatch open this activity when that URL is routed to it.
 */
@DeepLink("https://app.example/earning_dashboard")
@AndroidEntryPoint
class EarningDashboardActivity : Hilt_EarningDashboardActivity() {
  /**
   * Scoped to this activity through viewModels(), so stored lists and details live as long as the
   * activity's ViewModel does.
   */
  private val viewModel: UserProfileViewModel by viewModels()

  /**
   * Null until onCreate inflates the layout.
   */
  private var _binding: EarningDashboardBinding? = null

  /**
   * Throws if read before onCreate assigns _binding, so every handler relies on onCreate having
   * run first.
   */
  private val binding get() = _binding!!

  // Set when payments are pending and no account has been added yet
  private var paymentPending = false

  /**
   * Only request code 1000 triggers extra work; any other result is handed to super and nothing
   * more.
   */
  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // 1000 is the request code onUpdateClicked uses. Fetching again refreshes the payment data
    // through the observers registered in onCreate.
    if (requestCode == 1000) {
      // Returned from payment screen
      viewModel.fetchUserPaymentDetails()
      viewModel.getPaymentModes()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must come before every other binding access below, because binding asserts that _binding is
    // non-null.
    _binding = EarningDashboardBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Gives the layout's data binding access to the same ViewModel that the observers read.
    binding.setViewModel(viewModel)
    analyticsManager.trackEvent("SL_EA")
    binding.recyclerView.layoutManager = LinearLayoutManager(this)

    binding.backImage.setOnClickListener {
      onBackClicked(it)
    }
    binding.footerText.setOnClickListener {
      onUpdateClicked(it)
    }

    binding.cardView.setOnClickListener {
      onReferralsClicked(it)
    }

    binding.contentBinding.root.setOnClickListener {
      onPaymentPendingClicked(it)
    }
    // Observers are attached before the requests start, and each handler reacts to whatever status
    // its stream emits.
    observeViewModel()
    viewModel.fetchTotalPayout()
    viewModel.fetchUserPaymentDetails()
    viewModel.getPaymentModes()
    viewModel.fetchAllCampaignTotalPayoutResponse()
    viewModel.getOfflinePayments()
    // The tabs are created here, but handleCampaignPayouts decides later whether the tab row is
    // visible.
    setupTabs()
    observeConfig()
  }

  private fun onBackClicked(view: View) {
    onBackPressed()
  }

  /**
   * Opens the payment screen for a result with code 1000, which is the code onActivityResult
   * checks before refetching.
   */
  private fun onUpdateClicked(view: View) {
    analyticsManager.trackEvent("CTA_EA_Update")
    val intent = Intent(this, PaymentDetailActivity::class.java)
    startActivityForResult(intent, 1000)
  }

  private fun onReferralsClicked(view: View) {
    analyticsManager.trackEvent("CTA_EA_Referrals")
    this.navigateTo(this, ReferMyMoneyActivity::class.java, false)
  }

  private fun onPaymentPendingClicked(view: View) {
    val intent = Intent(this, PaymentDetailActivity::class.java)
    // Unlike onUpdateClicked, this opens the payment screen with the pending flag attached. It is
    // not started for a result, so onActivityResult does not refetch.
    intent.putExtra("paymentPendingStatus", paymentPending)
    startActivity(intent)
  }

  private fun observeViewModel() {
    // This stream drives the PAN and account banner in titleText.
    viewModel.paymentModeListLiveData.observe(this) { event ->
      handlePanStatus(event)
    }
    viewModel.campaignPayoutLiveData.observe(this) { event ->
      handleOnlinePayouts(event)
    }

    viewModel.getTotalPayoutLiveData().observe(this) { event ->
      handleTotalPayout(event)
    }

    viewModel.getUserPaymentDetailsLiveData().observe(this) { event ->
      handlePaymentDetails(event)
    }

    viewModel.campaignPayoutLiveDataTemp.observe(this) { event ->
      handleCampaignPayouts(event)
    }
  }

  /**
   * On success, saves the payout list in the ViewModel and shows it with the "online" adapter,
   * which is what the first tab displays. It falls back to an empty list when the response, its
   * data or result is null, or when result is not an ArrayList.
   */
  private fun handleOnlinePayouts(event: Event<Resource<*>>) {
    val data = event.content
    if (data != null) {
      when (data.status) {
        Resource.Status.SUCCESS -> {
          clearNotTouchable(this)
          viewModel.setCampaignPayoutList((data.data as BaseResponse<*>?)?.data?.result as? ArrayList<AllCampaignTotalPayoutResponse> ?: ArrayList())
          binding.recyclerView.adapter = CampaignPayoutAdapter(this, viewModel.getCampaignPayoutList()!!, "online")
        }
        Resource.Status.LOADING -> {
          setNotTouchable(this)
        }
        Resource.Status.ERROR -> {
          clearNotTouchable(this)
        }
        Resource.Status.AUTHENTICATION_FAILURE -> {
          clearNotTouchable(this)
          logout()
        }
      }
    }
  }

  // Shows a banner when the PAN or the payment account is missing
  private fun handlePanStatus(event: Event<Resource<*>>) {
    val data = event.content
    if (data != null) {
      when (data.status) {
        Resource.Status.SUCCESS -> {
          clearNotTouchable(this)
          if (data.data != null) {
            val res = (data.data as BaseResponse<PaymentModeListModal>).data?.result
            // Only result[0] is checked, and the three tests run in order, with the first match
            // returning. For example, default null, approval false and pan null gives
            // payment_pan_missing. Default null with a pan present gives account_missing. A
            // default set, with approval false and verification true, gives pan_missing.
            if (!res.isNullOrEmpty() && res[0].default == null && res[0].panDetails?.pan_approval_status == false && res[0].panDetails?.pan == null) {
              binding.titleText.visibility = View.VISIBLE
              binding.titleText.text = resources.getString(R.string.payment_pan_missing)
              return
            }
          }
          if (data.data != null) {
            if (data.data != null) {
              val res = (data.data as BaseResponse<PaymentModeListModal>).data?.result
              if (!res.isNullOrEmpty() && res[0].default == null) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = resources.getString(R.string.account_missing)
                return
              }
            }
          }

          if (data.data != null) {
            if (data.data != null) {
              val res = (data.data as BaseResponse<PaymentModeListModal>).data?.result
              if (!res.isNullOrEmpty() && res[0].panDetails?.pan_approval_status == false && res[0].panDetails?.pan_verification_status == true) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = resources.getString(R.string.pan_missing)
                return
              }
            }
          }
          // Reached when no test matched, including a null body or an empty or null result list.
          binding.titleText.visibility = View.GONE
        }
        Resource.Status.LOADING -> {
          setNotTouchable(this)
        }
        Resource.Status.ERROR -> {
          // On failure, the banner keeps whatever state it had before.
          Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
          clearNotTouchable(this)
        }
        Resource.Status.AUTHENTICATION_FAILURE -> {
          Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
          clearNotTouchable(this)
          logout()
        }
      }
    }
  }

  private fun handleCampaignPayouts(event: Event<Resource<*>>) {
    val data = event.content
    if (data != null) {
      when (data.status) {
        Resource.Status.SUCCESS -> {
          clearNotTouchable(this)
          try {
            // If result is null, the !! throws before the setter runs, so the stored history keeps
            // its earlier value and the catch hides the tabs. A non-empty history shows the tab
            // row, and an empty one hides it.
            viewModel.setCampaignPayoutHistory((data.data as BaseResponse<*>?)?.data?.result!! as ArrayList<AllCampaignTotalPayoutResponse>)
            if (!viewModel.getCampaignPayoutHistory().isNullOrEmpty()) {
              binding.tabLayout.visibility = View.VISIBLE
            } else {
              binding.tabLayout.visibility = View.GONE
            }
          } catch (e: Exception) {
            binding.tabLayout.visibility = View.GONE
          }
        }
        Resource.Status.LOADING -> {
          setNotTouchable(this)
        }
        Resource.Status.ERROR -> {
          clearNotTouchable(this)
          Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }
        Resource.Status.AUTHENTICATION_FAILURE -> {
          clearNotTouchable(this)
          Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
          logout()
        }
      }
    }
  }

  private fun handleTotalPayout(event: Event<Resource<*>>) {
    val data = event.content
    if (data != null) {
      when (data.status) {
        Resource.Status.SUCCESS -> {
          clearNotTouchable(this)
          val response = (data.data as BaseResponse<*>?)?.data?.result
          // Only the first element is used, and any further entries are ignored.
          if (response != null && response.isNotEmpty() && response[0] != null) {
            try {
              // Grouping follows US format, so a totalAmount of 12345.5 shows as "12,345.5". If
              // the cast fails, the exception is logged and the previous text stays.
              binding.totalText.text = NumberFormat.getNumberInstance(Locale.US).format((response[0] as TotalPayoutResponse).totalAmount)
            } catch (e: Exception) {
              Logger.d(e)
            }
          }
        }
        Resource.Status.LOADING -> {
          setNotTouchable(this)
        }
        Resource.Status.ERROR -> {
          clearNotTouchable(this)
          // A null message shows no toast here, whereas the other handlers pass the message
          // straight to Toast.
          data.message?.let { showToast(it) }
        }
        Resource.Status.AUTHENTICATION_FAILURE -> {
          clearNotTouchable(this)
          data.message?.let { showToast(it) }
          logout()
        }
      }
    }
  }

  /**
   * On success, the first result, or null, is stored in the ViewModel before the card is decided
   * from that same entry.
   */
  private fun handlePaymentDetails(event: Event<Resource<BaseResponse<UserPaymentDetailsModel>>>) {
    val data = event.content
    if (data != null) {
      when (data.status) {
        Resource.Status.SUCCESS -> {
          clearNotTouchable(this)
          viewModel.setUserPaymentDetails(data.data?.data?.result?.firstOrNull())
          data.data?.data?.result?.firstOrNull()?.let { details ->
            try {
              // A pending payment with no account outranks a failed payment. A null
              // pendingPayments counts as none pending.
              if ((details.pendingPayments ?: 0) > 0 && details.accountsAdded == 0) {
                // This is read later by onPaymentPendingClicked. Nothing in this class sets it
                // back to false.
                paymentPending = true
                binding.contentBinding.root.visibility = View.VISIBLE
                binding.contentBinding.titleText.text = resources.getString(R.string.payment_stuck_card_title)
                binding.contentBinding.subtitleText.text = resources.getString(R.string.payment_failed_card_desc)
                return
              }

              // Reached, for example, with pendingPayments 2 and accountsAdded 1: the stuck card
              // is skipped, and the failed card shows if failed has entries.
              if (!details.failed.isNullOrEmpty()) {
                binding.contentBinding.root.visibility = View.VISIBLE
                binding.contentBinding.titleText.text = resources.getString(R.string.payment_failed_card_title)
                binding.contentBinding.subtitleText.text = resources.getString(R.string.payment_failed_card_desc)
                return
              }
              // When the result list is null or empty, the let block is skipped and the card keeps
              // its earlier visibility.
              binding.contentBinding.root.visibility = View.GONE
            } catch (e: Exception) {
              // Do nothing
            }
          }
        }
        Resource.Status.LOADING -> {
          setNotTouchable(this)
        }
        Resource.Status.ERROR -> {
          clearNotTouchable(this)
          Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
        }
        Resource.Status.AUTHENTICATION_FAILURE -> {
          clearNotTouchable(this)
          Toast.makeText(this, data.message, Toast.LENGTH_SHORT).show()
          logout()
        }
      }
    }
  }

  /**
   * Position 0 gets the bold black style used by selectTab, and the other position gets the
   * semibold gray style used by unselectTab, so the first tab starts out looking selected. The
   * count view is hidden in both cases.
   */
  private fun createTabView(position: Int): View {
    val inflater = LayoutInflater.from(this)
    val customView = inflater.inflate(R.layout.custom_tab, null)
    val tabTitle = customView.findViewById<View>(R.id.tabTitleTextView) as TextView
    val countView = customView.findViewById<View>(R.id.countTextView) as TextView
    if (position == 0) {
      tabTitle.typeface = ResourcesCompat.getFont(this, R.font.quicksand_bold)
      tabTitle.text = getString(R.string.all_campaign_payments)
      tabTitle.setTextColor(ContextCompat.getColor(tabTitle.context, R.color.appBlack))
      countView.visibility = View.GONE
    } else {
      tabTitle.typeface = ResourcesCompat.getFont(this, R.font.quicksand_semibold)
      tabTitle.text = getString(R.string.all_other_payments)
      tabTitle.setTextColor(ContextCompat.getColor(tabTitle.context, R.color.appGray))
      countView.visibility = View.GONE
    }
    return customView
  }

  private fun setupTabs() {
    // Two tabs are added; their plain text is covered by the custom views set in the loop below.
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.all_campaign_payments)))
    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.all_other_payments)))
    for (index in 0 until binding.tabLayout.tabCount) {
      binding.tabLayout.getTabAt(index)?.customView = createTabView(index)
    }

    // The listener is attached after the tabs exist, so the automatic selection of the first added
    // tab does not call onTabSelected. The initial list therefore comes from handleOnlinePayouts
    // instead.
    binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 0) {
          // Tab 0 shows the stored payout list with the "online" adapter, and any other tab shows
          // the stored history with "offline".
          binding.recyclerView.adapter = CampaignPayoutAdapter(this@EarningDashboardActivity, viewModel.getCampaignPayoutList()!!, "online")
        } else {
          binding.recyclerView.adapter = CampaignPayoutAdapter(this@EarningDashboardActivity, viewModel.getCampaignPayoutHistory()!!, "offline")
        }
        // Restyling runs after the adapter swap, and onTabUnselected restyles the tab that was
        // left.
        selectTab(tab)
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
        unselectTab(tab)
      }

      override fun onTabReselected(tab: TabLayout.Tab) {
        // Nothing to do here
      }
    })
  }

  private fun observeConfig() {
    // Each delivered preferences value is parsed as a ConfigModel to fill in the referral amount.
    viewModel.getUserPreferencesLiveData().observe(this) { event ->
      onConfigResponse(event)
    }
  }

  private fun onConfigResponse(data: UserPreferences) {
    // configData is parsed with Gson into ConfigModel each time, with no caching between calls.
    val configModel = Gson().fromJson(data.configData, ConfigModel::class.java)
    binding.valueText.text = configModel.referral?.amount.toString()
    // Removing the observers after the first value means later preference changes do not rewrite
    // the referral amount.
    viewModel.getUserPreferencesLiveData().removeObservers(this)
  }

  private fun selectTab(tab: TabLayout.Tab) {
    // Only the title view is restyled; the count view stays hidden as createTabView left it.
    val tabTitle = tab.customView?.findViewById<TextView>(R.id.tabTitleTextView)
    tabTitle?.setTextColor(ContextCompat.getColor(tab.view.context, R.color.appBlack))
    val typeface = ResourcesCompat.getFont(tab.view.context, R.font.quicksand_bold)
    tabTitle?.typeface = typeface
  }

  private fun unselectTab(tab: TabLayout.Tab) {
    // Mirrors selectTab with the gray semibold style, and it must stay consistent with
    // createTabView's non-zero branch.
    val tabTitle = tab.customView?.findViewById<TextView>(R.id.tabTitleTextView)
    tabTitle?.setTextColor(ContextCompat.getColor(tab.view.context, R.color.appGray))
    val typeface = ResourcesCompat.getFont(tab.view.context, R.font.quicksand_semibold)
    tabTitle?.typeface = typeface
  }
}
