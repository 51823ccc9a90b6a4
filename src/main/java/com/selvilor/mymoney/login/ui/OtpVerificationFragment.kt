/*
 * Opening the screen hands the phone number and SMS token to the view model, starts the resend
 * countdown and wires three observers. A verified code gives an auth token, which logs in. The
 * first user detail that comes back is saved, and the user is sent on with the task cleared. A
 * resend replaces the stored token and restarts the countdown. The binding and the timer are the
 * only state kept here, and both are dropped in onDestroyView. showOtpState at the end of the file
 * is shared with the Facebook linking screen.
 */
package com.selvilor.mymoney.login.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.OtpVerificationBinding
import app.data.Resource
import app.navigation.OtpVerificationFragmentArgs
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.onboardingTour.TutorialActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The OTP step of phone login: the four digits are checked against the SMS token, the verified
 * number logs in (or signs up) with the auth token it is given, and the user goes home, or to the
 * tour when rewards are not yet added. The code can be sent again once the timer runs out.
 */
@AndroidEntryPoint
class OtpVerificationFragment : Hilt_OtpVerificationFragment() {

    private val viewModel: OtpVerificationViewModel by viewModels()
    private val args: OtpVerificationFragmentArgs by navArgs()

    private var binding: OtpVerificationBinding? = null
    private var resendTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: OtpVerificationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp_verification, container, false)
        binding = b
        b.setViewModel(viewModel)
        b.lifecycleOwner = viewLifecycleOwner
        (activity as BaseActivity).analyticsManager.trackEvent("SL_OTP")
        viewModel.setPhoneNumber(args.phoneNumber)
        // The view model sends what it keeps as the country code as the request's SMS token.
        viewModel.setCountryCode(args.smsToken)
        b.subtitleTextView.text = args.phoneNumber
        b.backImageView.setOnClickListener { findNavController().popBackStack() }
        startResendTimer()
        observeViewModel(b)
        return b.root
    }

    private fun observeViewModel(b: OtpVerificationBinding) {
        // Only a shown SUCCESS moves on. If the first result has no auth token, or the list is
        // empty, nothing follows and the user stays on this screen.
        viewModel.getVerifyOtpLiveData().observe(viewLifecycleOwner) { resource ->
            if (showState(b, resource) && resource.status == Resource.Status.SUCCESS) {
                resource.data?.data?.result?.firstOrNull()?.authToken?.let {
                    viewModel.loginWithAuthenticationToken(it)
                }
            }
        }
        // The login started with the auth token answers here. Only the first user in the result is
        // used.
        viewModel.getUserDetailsLiveData().observe(viewLifecycleOwner) { resource ->
            if (showState(b, resource) && resource.status == Resource.Status.SUCCESS) {
                resource.data?.data?.result?.firstOrNull()?.let { onLoggedIn(it) }
            }
        }
        viewModel.getResendOtpLiveData().observe(viewLifecycleOwner) { resource ->
            if (showState(b, resource) && resource.status == Resource.Status.SUCCESS) {
                // A missing token keeps the old one, so the next verify still uses the code first
                // sent.
                resource.data?.data?.result?.firstOrNull()?.smsToken?.let { viewModel.setCountryCode(it) }
                // The countdown restarts only after a successful resend, not when the request is
                // made.
                startResendTimer()
            }
        }
    }

    /**
     * Every call shown here counts as an invalid OTP in analytics whenever it ends in anything but
     * SUCCESS, so a failed resend or login is tracked the same way.
     */
    private fun showState(b: OtpVerificationBinding, resource: Resource<*>): Boolean {
        val shown = showOtpState(activity as AppCompatActivity, b, resource)
        if (shown && resource.status != Resource.Status.SUCCESS) {
            (activity as BaseActivity).analyticsManager.trackEvent("E_OTP_Invalid")
        }
        return shown
    }

    private fun onLoggedIn(user: UserDetailResult) {
        // A null userId skips both the analytics email and the Crashlytics id, but login still
        // goes on.
        user.userId?.let {
            (activity as BaseActivity).analyticsManager.setUserEmail(it)
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
        (activity as BaseActivity).analyticsManager.trackEvent("OTP_Login_Success")
        viewModel.updateUserInfo(user)
        // Only the exact string "1" goes home. Null or any other value goes to the tour.
        val next = if (user.rewardsAdded == "1") HomeActivity::class.java else TutorialActivity::class.java
        val intent = Intent(activity, next)
        // Branch data from the launching intent is passed on, and it is null when that intent had
        // none.
        intent.putExtra("branchData", activity?.intent?.getParcelableExtra<BranchModel>("branchData"))
        // Clearing the task means back from the next screen cannot return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    /** The resend link is shown once 30 seconds have passed since the code was sent. */
    private fun startResendTimer() {
        // Without a view there is nothing to count down on, so no timer starts.
        val b = binding ?: return
        // Any earlier timer is cancelled first, so two timers never write the same text.
        resendTimer?.cancel()
        b.timerTextView.visibility = View.GONE
        resendTimer = object : CountDownTimer(30_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // The remaining time is shown in whole seconds, so 12_500 ms left shows "00:12".
                binding?.resendTextView?.text = "00:%02d".format(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                binding?.resendTextView?.text = ""
                binding?.timerTextView?.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from arriving after the view is gone.
        resendTimer?.cancel()
        binding = null
    }
}

/** Progress, touch and errors for any call of an OTP screen; false while loading. */
internal fun showOtpState(activity: AppCompatActivity, b: OtpVerificationBinding, resource: Resource<*>): Boolean {
    // While a call is loading, the progress bar shows and touches are blocked. Returning false
    // tells callers to wait.
    if (resource.status == Resource.Status.LOADING) {
        b.progressBar.showProgressBar()
        activity.setNotTouchable()
        return false
    }
    b.progressBar.hideProgressBar()
    activity.clearNotTouchable()
    // Any status other than SUCCESS or LOADING shows the resource's message, and a later success
    // hides it again.
    b.errorTextView.visibility = if (resource.status == Resource.Status.SUCCESS) View.GONE else View.VISIBLE
    if (resource.status != Resource.Status.SUCCESS) {
        b.errorTextView.text = resource.message
    }
    return true
}
