/*
 * Shows the Instagram handle, name and follower count passed in as navigation arguments, and lets
 * the user confirm them, go back or open a review video. Confirm sends the arguments to
 * uploadViewModel. A successful upload triggers connectViewModel.getUserDetail(), and that result
 * decides where the user goes next. Both results arrive as events observed on the view lifecycle,
 * and both LOADING branches show the progress bar and block touches until a later status clears
 * them. The value of navArgs.from picks the analytics event names and chooses between finishing
 * the activity and continuing onboarding.
 */
package com.selvilor.mymoney.instagram.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ItemDetailBinding
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel
import com.selvilor.mymoney.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import event.Event

@AndroidEntryPoint
class ConfirmInstagramDetailsFragment : Hilt_ConfirmInstagramDetailsFragment() {

    private var _binding: ItemDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val uploadViewModel: UploadInstagramProfileViewModel by viewModels()
    private val connectViewModel: ConnectInstagramViewModel by viewModels()
    private val navArgs: ConfirmInstagramDetailsFragmentArgs by navArgs()
    /**
     * Copied from navArgs.accounttype in onCreateView. onConfirmClick force-unwraps it, so a null
     * accounttype makes confirm throw.
     */
    private var profileId: String? = null
    private val splashViewModel by viewModels<SplashViewModel>()

    private fun handleConnectResult(it: Event<Resource<BaseResponse<UserDetailResult>>>) {
        (it.contentIfNotHandled as Resource<BaseResponse<UserDetailResult>>?) ?.let { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    showProgressBar(binding.progressBar)
                    setNotTouchable(activity as AppCompatActivity)
                }
                Resource.Status.SUCCESS -> {
                    // Success counts only when the first result's social profile has a non-blank
                    // Instagram user name. An empty result list or any missing field gives null
                    // and shows the error instead.
                    val handle = (resource.data as BaseResponse<UserDetailResult>?)?.data?.result?.firstOrNull()?.socialProfile?.instaGramUserName
                    if (handle.isNullOrBlank()) {
                        showError("Failed to update instagram details. Please try again")
                    } else {
                        // Opened from the profile screen: return there; otherwise continue onboarding.
                        if (navArgs.from.equals("profile",true)){
                            if (activity != null){
                                // Returns RESULT_OK to the activity that started this one before
                                // closing.
                                activity?.setResult(Activity.RESULT_OK)
                                activity?.finish()
                            }
                        }else{
                            // The onboarding flag is stored before navigating on to the campaign
                            // type video with "instagram".
                            splashViewModel.setOnboardingInstaAddedFlag(true)
                            navigateIfCurrentDestination(this, ShowCampaignTypeDirections.showCampaignTypeOnboardingVideo("instagram"))
                        }

                    }
                    // Runs after both the error and the navigation branches, so the progress bar
                    // and touch blocking are cleared in either case.
                    hideProgressBar(binding.progressBar)
                    clearNotTouchable(activity as AppCompatActivity)
                }
                Resource.Status.ERROR -> {
                    hideProgressBar(binding.progressBar)
                    Toast.makeText(context, resource?.message, Toast.LENGTH_SHORT).show()
                    clearNotTouchable(activity as AppCompatActivity)
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    hideProgressBar(binding.progressBar)
                    Toast.makeText(context, resource?.message, Toast.LENGTH_SHORT).show()
                    clearNotTouchable(activity as AppCompatActivity)
                    (activity as BaseActivity).logout()
                }
            }
        }
    }

    private fun handleUploadResult(it: Event<Resource<BaseResponse<UserDetailResult>>>){
        (it.contentIfNotHandled as Resource<BaseResponse<UserDetailResult>>?) ?.let { resource ->
            when(resource.status) {
                Resource.Status.LOADING -> {
                    showProgressBar(binding.progressBar)
                    setNotTouchable(activity as AppCompatActivity)
                }
                Resource.Status.SUCCESS -> {
                    hideProgressBar(binding.progressBar)
                    clearNotTouchable(activity as AppCompatActivity)
                    // Upload success does not navigate by itself. It reloads user detail, and
                    // handleConnectResult checks that the handle was saved.
                    connectViewModel.getUserDetail()
                }
                Resource.Status.ERROR -> {
                    hideProgressBar(binding.progressBar)
                    showError(resource.message)
                    clearNotTouchable(activity as AppCompatActivity)
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    hideProgressBar(binding.progressBar)
                    showError(resource.message)
                    clearNotTouchable(activity as AppCompatActivity)
                    (activity as BaseActivity).logout()
                }
            }
        }
    }

    private fun onConfirmClick(view:View){
        if (navArgs.from.equals("profile",true)) {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_IIC_Confirm")
        }else{
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_OB_IG_confirm")
        }
        // followers and profileId are force-unwrapped, so a null in either throws
        // NullPointerException before any save request is made.
        uploadViewModel.saveInstagramDetail(navArgs.handle,navArgs.name,navArgs.followers!!,profileId!!,navArgs.imageurl,navArgs.source,navArgs.privacyStatus)

    }
    private fun onBackClick(view:View) {
        activity?.onBackPressed()
    }

    private fun onReviewClick(view:View){
        // Opens the same onboarding video destination as a successful confirm, but with "review"
        // instead of "instagram".
        navigateIfCurrentDestination(this, ShowCampaignTypeDirections.showCampaignTypeOnboardingVideo("review"))
    }
    private fun observeViewModels() {
        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // not stacked up when the view is recreated.
        uploadViewModel.result.observe(viewLifecycleOwner) {
            handleUploadResult(it)
        }
        connectViewModel.getUserDetailStatus().observe(viewLifecycleOwner) {
            handleConnectResult(it)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_instagram_details, container, false)
        val view = binding.root
        // The comparison ignores case, so "Profile" or "PROFILE" also select the profile event
        // names.
        if (navArgs.from.equals("profile",true)) {
            (activity as BaseActivity).analyticsManager.trackEvent("SL_IIC")
        } else {
            (activity as BaseActivity).analyticsManager.trackEvent("SL_OB_IG_confirm")
        }
        // Stored so that onConfirmClick can pass it to the save request.
        profileId = navArgs.accounttype

        // String concatenation turns a null argument into the literal text "null" rather than an
        // empty field.
        binding.hintText.text = "" + navArgs.handle
        binding.badgeText.text = "" + navArgs.name
        binding.valueText.text = "" + navArgs.followers
        binding.subtitleText.setOnClickListener {
            onConfirmClick(it)
        }
        binding.actionText.setOnClickListener {
            onBackClick(it)
        }
        binding.secondaryActionText.setOnClickListener {
            onReviewClick(it)
        }

        // Called after the binding exists, because both handlers touch binding.progressBar.
        observeViewModels()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding destroyed views; any callback
        // after this point that reads binding will throw.
        _binding = null
    }
}
