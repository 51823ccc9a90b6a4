/*
 * Drives a phone-number login screen. It inflates the layout, fills a spinner from a string array,
 * sets up the Truecaller SDK and, if the SDK is usable, asks it for the user's profile. A shared
 * profile goes to LoginViewModel, and three LiveData streams from that view model then drive the
 * screen: a welcome title, a user-detail result that opens HomeActivity or TutorialActivity, and a
 * login result that navigates to the OTP option screen. Each state handler shows or hides the
 * progress bar and blocks or restores touches on the host activity. Many paths cast the host
 * activity to BaseActivity, so it must be one.
 */
package com.selvilor.mymoney.login.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.auth.api.credentials.Credential
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.LoginResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.onboardingTour.TutorialActivity
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import app.binding.LoginBinding
import event.Event
import logging.Logger
import app.navigation.AssociatePhoneDirections
import app.navigation.PhoneDetailFragmentArgs
import app.data.Resource
import app.userprefs.UserPreferences
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import kotlin.text.startsWith

class PhoneDetailFragment : Hilt_PhoneDetailFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the Truecaller callback and the observers work
     * with the same instance.
     */
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * they are destroyed.
     */
    private var binding: LoginBinding? = null
    private val sharedViewModel: PhoneDetailFragmentArgs by navArgs()

    /**
     * Throws if called while no view exists, for example from a callback that arrives after
     * onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * Handed to the SDK scope in initTruecaller; the SDK calls back here after getUserProfile in
     * onCreateView.
     */
    private val trueCallback: ITrueCallback = object : ITrueCallback {
        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            // Payload and signature are passed on unchanged; the outcome comes back on
            // truecallerLiveData and is handled by handleLoginState.
            viewModel.loginViaTruecaller(trueProfile.payload, trueProfile.signature)
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_FBTP_Login")
        }

        override fun onFailureProfileShared(trueError: TrueError) {
            Log.e("Truecaller Failed", "---- $trueError")
            // Only these two error types record the close event; every other failure is only
            // logged.
            if (trueError.errorType == 2 ||
                trueError.errorType == 14
            ) {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_FBTP_Close")
            }
        }

        // Nothing follows a verification request beyond the log line, so the user stays on this
        // screen.
        override fun onVerificationRequired(trueError: TrueError?) {
            Log.e("Truecaller Verify", "---- $trueError")
        }
    }

    private fun initTruecaller() {
        // The scope is built only while the fragment is attached; with no activity, trueScope is
        // null and the SDK is not initialised.
        val trueScope: TruecallerSdkScope? = activity?.let {
            TruecallerSdkScope.Builder(it,
                trueCallback)
                .consentMode(4)
                .buttonColor(Color.parseColor("#0EC690"))
                .buttonTextColor(
                    Color.parseColor("#D81B60"))
                .loginTextPrefix(0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .privacyPolicyUrl("<<YOUR_PRIVACY_POLICY_LINK>>") // provide link to your privacy policy
                .termsOfServiceUrl("<<YOUR_PRIVACY_POLICY_LINK>>")
                .footerType(2) //  setting your footer type
                .consentTitleOption(0) // setting header option type
                .sdkOptions(16)
                .build()
        }
        trueScope?.run {
            TruecallerSDK.init(this)
        }
    }

    /**
     * Called from handleLoginState only when exactly one user record came back.
     */
    private fun navigateAfterLogin(resultData: UserDetailResult?) {
        // The user id is used both as the analytics email and as the Crashlytics user id; both are
        // skipped when the id or the whole result is null.
        resultData?.userId?.let { userId ->
            (activity as BaseActivity).analyticsManager.setUserEmail(userId)
            FirebaseCrashlytics.getInstance().setUserId(userId)
        }

        viewModel.updateUserInfo(resultData)
        (activity as BaseActivity).analyticsManager.trackEvent("FB_Truecaller_Login_Success")
        // Kotlin's nullable equals gives false for a null receiver, so a null result or a null
        // rewardsAdded leads to TutorialActivity; only the exact string "1" opens HomeActivity.
        if (resultData?.rewardsAdded.equals("1")) {
            var bdata: BranchModel? = null
            // Branch data from the host activity's intent is forwarded as it is, including when it
            // is null.
            bdata = activity?.intent?.getParcelableExtra("branchData")

            val intent = Intent(activity, HomeActivity::class.java)

            intent.putExtra("branchData", bdata)

            // Clearing the task removes the login screens from the back stack, so Back cannot
            // return here after login.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activity?.finish()
        } else {

            val intent = Intent(activity, TutorialActivity::class.java)

            var bdata: BranchModel? = null
            bdata = activity?.intent?.getParcelableExtra("branchData")

            intent.putExtra("branchData", bdata)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            activity?.finish()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The screen event is tracked each time the view is created, not once per fragment
        // instance.
        binding = DataBindingUtil.inflate<LoginBinding>(inflater, R.layout.fragment_phone_detail, container, false)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_FBLS")
        getBinding().viewModel = viewModel
        // Without a context the spinner is left with no adapter.
        context?.let { context ->
            ArrayAdapter.createFromResource(
                context,
                R.array.planets_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                getBinding().spinner.adapter = adapter
            }
        }
        getBinding().actionText.setOnClickListener {
            (activity as BaseActivity).logout()
        }
        // Initialisation has to come before the isUsable check, which reads the instance that init
        // sets up.
        initTruecaller()
        if (TruecallerSDK.getInstance().isUsable) {
                // Results that come back through onActivityResult are passed to the SDK in the
                // second branch of that method.
                TruecallerSDK.getInstance().getUserProfile(this)
            (activity as BaseActivity).analyticsManager.trackEvent("SL_FBTP")
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again when it is recreated.
        observeViewModel(getBinding())
        return getBinding().root
    }

    /**
     * The handlers take the binding and fragment as arguments rather than reaching for the
     * fragment's own fields.
     */
    companion object {
        private fun showWelcomeText(binding: LoginBinding, fragment: PhoneDetailFragment, user: UserPreferences) {
            binding.titleText.text = fragment.getString(R.string.welcome_user, user.firstName + " " + user.lastName)
        }

        private fun handleLoginState(
            binding: LoginBinding,
            fragment: PhoneDetailFragment,
            event: Event<Resource<BaseResponse<UserDetailResult>>>
        ) {
            // When getContentIfNotHandled returns null, the whole handler does nothing.
            val state = event.getContentIfNotHandled()
            state?.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        val result = it.data?.data?.result
                        // A null result list throws here. Zero records change nothing except
                        // restoring touches, one record logs in, and two or more records, for
                        // example two accounts on one number, only show a message.
                        when (result!!.size) {
                            0 -> {
                                // do nothing
                            }
                            1 -> {
                                val user = result[0] as UserDetailResult
                                fragment.navigateAfterLogin(user)
                            }
                            else -> {
                                fragment.showMessage("Cannot login. Multiple accounts associated with this number")
                            }
                        }
                        (fragment.activity as AppCompatActivity).clearNotTouchable()
                    }
                    // Touches stay blocked until a SUCCESS, ERROR or AUTHENTICATION_FAILURE state
                    // restores them.
                    Resource.Status.LOADING -> {
                        binding.progressBar.showProgressBar()
                        (fragment.activity as AppCompatActivity).setNotTouchable()
                    }
                    Resource.Status.ERROR -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(fragment.context, it.message, Toast.LENGTH_SHORT).show()
                        (fragment.activity as AppCompatActivity).clearNotTouchable()
                    }
                    // The server message is shown before logout, and touches are restored first so
                    // the host activity is not left blocked.
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(fragment.context, it.message, Toast.LENGTH_SHORT).show()
                        (fragment.activity as AppCompatActivity).clearNotTouchable()
                        (fragment.activity as BaseActivity).logout()
                    }
                    else -> {
                    }
                }
            }
        }

        private fun handleTruecallerLoginState(
            fragment: PhoneDetailFragment,
            binding: LoginBinding,
            event: Event<Resource<BaseResponse<LoginResponse>>>
        ) {
            val state = event.getContentIfNotHandled()
            state?.let {
                when (it.status) {
                    // The login CTA event is tracked when the request starts loading, not when it
                    // succeeds.
                    Resource.Status.LOADING -> {
                        (fragment.activity as BaseActivity).analyticsManager.trackEvent("CTA_FBLS_Login")
                        binding.progressBar.showProgressBar()
                        (fragment.activity as AppCompatActivity).setNotTouchable()
                    }
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        // Only the first result's SMS token is used, with the typed number. If any
                        // step is null, navigation is skipped, but touches are still cleared below.
                        val phone = it.data?.data?.result?.getOrNull(0)?.smsToken
                        phone?.let { phoneNumber ->
                            try {
                                val finalNumber = phoneNumber
                                // The number is whatever is in the input field when the response
                                // arrives.
                                val finalName = binding.inputEditText.text.toString()
                                // Any exception from building or performing the navigation is
                                // caught and logged, so a failed navigation leaves the user on
                                // this screen.
                                fragment.navigateIfCurrentDestination(
                                    AssociatePhoneDirections.actionShowAssociatePhoneOtpOption(finalNumber, finalName)
                                )
                            } catch (e: Exception) {
                                Logger.d(e)
                            }
                        }
                        (fragment.activity as AppCompatActivity).clearNotTouchable()
                    }
                    Resource.Status.ERROR -> {
                        (fragment.activity as BaseActivity).analyticsManager.trackEvent("E_FBLS_NoOS")
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(fragment.context, it.message, Toast.LENGTH_SHORT).show()
                        (fragment.activity as AppCompatActivity).clearNotTouchable()
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(fragment.context, it.message, Toast.LENGTH_SHORT).show()
                        (fragment.activity as AppCompatActivity).clearNotTouchable()
                        (fragment.activity as BaseActivity).logout()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun observeViewModel(binding: LoginBinding) {
        // Each change to the stored preferences rewrites the title with the user's first and last
        // name.
        viewModel.userPreferences.observe(viewLifecycleOwner) { user -> showWelcomeText(binding, this@PhoneDetailFragment, user) }
        // User-detail results are handled by handleLoginState.
        viewModel.truecallerLiveData.observe(viewLifecycleOwner) { event -> handleLoginState(binding,
            this@PhoneDetailFragment, event) }
        // Login results are handled by handleTruecallerLoginState.
        viewModel.loginLiveData.observe(viewLifecycleOwner) { event -> handleTruecallerLoginState(this@PhoneDetailFragment, binding, event) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a credential-picker result that is OK and carries data fills the input field; a
        // cancelled pick leaves the field unchanged.
        if (requestCode == credentialRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                    // A leading "+91" is stripped, so "+919876543210" becomes "9876543210"; any
                    // other id is used in full.
                    if (credential?.id?.startsWith("+91") == true) {
                        binding!!.inputEditText.setText(credential.id.substring(3))
                    } else {
                        binding!!.inputEditText.setText(credential?.id)
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                }
            }
        } else if (requestCode == 100) {
            // The SDK gets this result only while the fragment is attached, and a failure is
            // logged instead of crashing.
            activity?.let {
                try {
                    TruecallerSDK.getInstance().onActivityResultObtained(
                        it,
                        requestCode,
                        resultCode,
                        data
                    )
                } catch (e: Exception) {
                    Logger.e(e, "onActivityResult Truecaller Init Failed")
                }
            }

        }
    }

    /**
     * Request code that onActivityResult checks to tell a credential-picker result from other
     * results.
     */
    private val credentialRequestCode = 1000

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; the observers registered on viewLifecycleOwner stop at this point
        // too.
        binding = null
    }
}
