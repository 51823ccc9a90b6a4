package com.selvilor.mymoney.login.ui

import android.content.Intent
import android.os.Bundle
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
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.onboardingTour.TutorialActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The OTP step that attaches a phone to a Facebook-only user: the verified number is linked to the
 * signed-in user, who then goes home, or to the tour when rewards are not yet added. A number that
 * another account already has asks whether to continue with that account or enter another number.
 */
@AndroidEntryPoint
class AssociatePhoneWithFacebookVerificationFragment : Hilt_AssociatePhoneWithFacebookVerificationFragment() {

    private val viewModel: OtpVerificationViewModel by viewModels()
    // The action's arguments carry the same keys, smsToken and phoneNumber, as the OTP screen's.
    private val args: OtpVerificationFragmentArgs by navArgs()

    private var binding: OtpVerificationBinding? = null
    private var authToken: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: OtpVerificationBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp_verification, container, false)
        binding = b
        b.setViewModel(viewModel)
        b.lifecycleOwner = viewLifecycleOwner
        (activity as BaseActivity).analyticsManager.trackEvent("SL_FB_OTP")
        viewModel.setFacebookUser(true)
        viewModel.setPhoneNumber(args.phoneNumber)
        // The view model sends what it keeps as the country code as the request's SMS token.
        viewModel.setCountryCode(args.smsToken)
        b.subtitleTextView.text = args.phoneNumber
        b.backImageView.setOnClickListener { findNavController().popBackStack() }
        childFragmentManager.setFragmentResultListener("interactionResult", viewLifecycleOwner) { _, result ->
            if (result.getString("status") == "continue") {
                authToken?.let { viewModel.loginWithAuthenticationToken(it) }
            } else {
                findNavController().popBackStack()
            }
        }
        observeViewModel(b)
        return b.root
    }

    private fun observeViewModel(b: OtpVerificationBinding) {
        viewModel.getVerifyOtpLiveData().observe(viewLifecycleOwner) { resource ->
            if (showState(b, resource) && resource.status == Resource.Status.SUCCESS) {
                resource.data?.data?.result?.firstOrNull()?.authToken?.let {
                    authToken = it
                    viewModel.associatePhoneWithFacebookUser(it, args.phoneNumber)
                }
            }
        }
        viewModel.getFacebookUserDetailLiveData().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR && resource.baseError?.code == 409) {
                showState(b, Resource.success(null))
                MobileNumberAlreadyInUseDialogFragment().show(childFragmentManager, "mobileAlreadyInUse")
            } else if (showState(b, resource) && resource.status == Resource.Status.SUCCESS) {
                resource.data?.data?.result?.firstOrNull()?.let { onLinked(it) }
            }
        }
        // The number's own account, when the user chose to continue with it.
        viewModel.getUserDetailsLiveData().observe(viewLifecycleOwner) { resource ->
            if (showState(b, resource) && resource.status == Resource.Status.SUCCESS) {
                resource.data?.data?.result?.firstOrNull()?.let { onLinked(it) }
            }
        }
    }

    private fun showState(b: OtpVerificationBinding, resource: Resource<*>) =
        showOtpState(activity as AppCompatActivity, b, resource)

    private fun onLinked(user: UserDetailResult) {
        (activity as BaseActivity).analyticsManager.trackEvent("FB_Phone_Linked")
        user.isFacebookLoginOnly = false
        viewModel.updateUserInfo(user)
        val next = if (user.rewardsAdded == "1") HomeActivity::class.java else TutorialActivity::class.java
        val intent = Intent(activity, next)
        intent.putExtra("branchData", activity?.intent?.getParcelableExtra<BranchModel>("branchData"))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
