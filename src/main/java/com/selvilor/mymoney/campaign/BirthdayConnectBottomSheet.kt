/*
 * Shows a bottom-sheet dialog where the user sees and picks a birthday, and reacts to the result
 * of fetching user details and of confirming the birthday. onCreateView inflates and binds the
 * layout, wires the close and date-field taps, shows any birthday the view model already holds,
 * then starts the detail fetch and observes both result streams. Each result's status drives the
 * progress bar, touch blocking on the host activity, error toasts and logout on authentication
 * failure. A date picked in DatePickerFragment is shown in the date field and stored in the view
 * model as epoch milliseconds. Analytics events carry the campaignId argument.
 */
package com.selvilor.mymoney.campaign

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.BirthdayBinding
import event.Event
import app.data.Resource
import app.data.Resource.Status
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.social_profile.ui.BirthdayViewModel
import com.selvilor.mymoney.util.DatePickerFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint
class BirthdayConnectBottomSheet : Hilt_BirthdayConnectBottomSheet(), View.OnClickListener,
    DatePickerFragment.DateSelectionListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: BirthdayBinding? = null
    /**
     * Scoped to this fragment, so it outlives view recreation and keeps selectedBirthdayMillis
     * across it.
     */
    private val viewModel: BirthdayViewModel by viewModels()

    /**
     * Throws if read before onCreateView or after onDestroyView, so handlers must only run while
     * the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Uses the root's measured height once the dialog is shown, so the collapsed sheet shows the
     * whole layout; the cast requires the dialog to be a BottomSheetDialog.
     */
    private fun setPeekHeightOnShow(di: DialogInterface?) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet = binding.root

        bottomSheetDialog.behavior.peekHeight = bottomSheet.height
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Limits the picker to current-or-past dates.
     */
    private fun onDatePickerClick(view: View) {
        showDatePicker(
            true,
            isShowFuture = false,
            isForParent = true
        )
    }

    /**
     * Bound to the view lifecycle, so each recreated view registers a fresh observer.
     */
    private fun observeConfirmResult() {
        // The observer is bound to the fragment view's lifecycle, so it stops receiving events
        // once the view is destroyed.
        viewModel.birthdayResult.observe(viewLifecycleOwner, { event ->
            handleConfirmResult(event)
        })
    }

    /**
     * SUCCESS needs the host to be a CampaignDetailActivity, and AUTHENTICATION_FAILURE needs a
     * BaseActivity; other casts need an AppCompatActivity.
     */
    @SuppressLint("CheckResult")
    private fun handleConfirmResult(event: Event<Resource<*>?>) {
        val resource = event.content ?: return
        when (resource.status) {
            Status.LOADING -> {
                // Bundle.getInt gives 0 when the key is missing, so the event is tracked with 0
                // whenever arguments exist.
                arguments?.getInt("campaignId")?.let {
                    trackCampaignEvent(it, "SL_DC_Confirm")
                }
                binding.progressBar.showProgressBar()
                (activity as AppCompatActivity).setNotTouchable()
            }
            Status.SUCCESS -> {
                binding.progressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
                // Dismissing also triggers onDismiss, which logs the close event.
                dialog!!.dismiss()
                (activity as CampaignDetailActivity).showNextOnboardingStep()
            }
            Status.ERROR -> {
                binding.progressBar.hideProgressBar()
                Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                (activity as AppCompatActivity).clearNotTouchable()
            }
            Status.AUTHENTICATION_FAILURE -> {
                binding.progressBar.hideProgressBar()
                Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                (activity as AppCompatActivity).clearNotTouchable()
                (activity as BaseActivity).logout()
            }
            else -> {
            }
        }
    }

    private fun observeUserDetail() {
        // The fetch starts before observing; LiveData still hands the latest value to the observer
        // once it becomes active.
        viewModel.getRewardsData()
        viewModel.detailResult.observe(viewLifecycleOwner, { event ->
            handleUserDetailResult(event)
        })
    }

    @SuppressLint("CheckResult")
    private fun handleUserDetailResult(event: Event<Resource<*>?>) {
        val resource = event.content ?: return
        when (resource.status) {
            Status.LOADING -> {
                binding.progressBar.showProgressBar()
                (activity as AppCompatActivity).setNotTouchable()
            }
            Status.SUCCESS -> {
                binding.progressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
                (resource.data as BaseResponse<*>?)
                    ?.data?.result?.let {
                        // Only the first result element is used.
                        val userDetail: UserDetailResult = it[0] as UserDetailResult
                        // The stored value may be null or non-positive, while the field only shows
                        // a date when it is positive.
                        viewModel.selectedBirthdayMillis = userDetail.dob
                        if (userDetail.dob != null && userDetail.dob!! > 0) {
                            binding.cancelText.text = (activity as BaseActivity).formatDate(
                                userDetail.dob!!
                            )
                        }
                    }
            }
            Status.ERROR -> {
                binding.progressBar.hideProgressBar()
                Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                (activity as AppCompatActivity).clearNotTouchable()
            }
            Status.AUTHENTICATION_FAILURE -> {
                binding.progressBar.hideProgressBar()
                Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                (activity as AppCompatActivity).clearNotTouchable()
                (activity as BaseActivity).logout()
            }
            else -> {
            }
        }
    }

    private fun trackCampaignEvent(campaignId: Int, eventName: String) {
        val params = HashMap<String, Any>()
        params["CampaignID"] = campaignId
        (activity as BaseActivity).analyticsManager.trackEventWithParams(eventName, params)
    }

    override fun onClick(view: View?) {

    }

    /**
     * The three flags go to the picker under fixed bundle keys; nothing is shown if the fragment
     * is detached from its activity.
     */
    fun showDatePicker(isShowCurrentOnly: Boolean, isShowFuture: Boolean, isForParent: Boolean) {
        (activity as BaseActivity).analyticsManager.trackEvent(
                "CTA_DB_DatePicker"
        )
        val newFragment =
            DatePickerFragment.newForBirthdayConnect(this)
        val arguments = Bundle()
        arguments.putBoolean("is_show_current_only", isShowCurrentOnly)
        arguments.putBoolean("is_show_future_only", isShowFuture)
        arguments.putBoolean("is_for_parent", isForParent)
        newFragment.arguments = arguments
        activity?.supportFragmentManager?.let {
            newFragment.show(it, "datePicker")
        }
    }

    override fun onDateSelected(date: String) {
        (activity as BaseActivity).analyticsManager.trackEvent(
                "CTA_DB_DateSelect"
        )
        binding.cancelText.text = date
        // Reparses the shown text with the dd-MM-yyyy pattern; text that does not parse stores 0,
        // which the positive checks treat as no birthday.
        viewModel.selectedBirthdayMillis = parseDateToMillis(
            binding.cancelText.text.toString()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_birthday, container, false)
        binding.setViewModel(viewModel)

        dialog?.setOnShowListener {
            setPeekHeightOnShow(it)
        }

        arguments?.getInt("campaignId")?.let {
            trackCampaignEvent(it, "SL_DC")
        }

        binding.avatarImage.setOnClickListener { onCloseClick(it) }
        binding.cancelText.setOnClickListener { onDatePickerClick(it) }

        // Restores the displayed date after the view is recreated, because the view model keeps
        // the value.
        if (viewModel.selectedBirthdayMillis != null && viewModel.selectedBirthdayMillis!! > 0) {
            binding.cancelText.text = formatDateMillis(viewModel.selectedBirthdayMillis)
        }

        observeUserDetail()
        observeConfirmResult()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    /**
     * Runs on every dismissal, including the one after a successful confirm.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        arguments?.getInt("campaignId")?.let {
            trackCampaignEvent(it, "SL_DC_Close")
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onStart() {
        super.onStart()

        // The root's parent is the sheet container; making it transparent lets the layout's own
        // background show through.
        val sheetBg = view?.parent as View
        sheetBg.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Parses in the device's default time zone and returns 0 on a ParseException instead of
     * throwing.
     */
    @SuppressLint("SimpleDateFormat")
    fun parseDateToMillis(date: String?): Long {

        try {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            return sdf.parse(date).time
        } catch (e: ParseException) {
            println("Exception :$e")
        }

        return 0L
    }

    /**
     * Null gives an empty string; otherwise, for example, a millis value of 0 formats as
     * 01-01-1970 in UTC.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDateMillis(millis: Long?): String {

        if (millis != null) {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            return sdf.format(Date(millis))
        } else
            return ""
    }
}
