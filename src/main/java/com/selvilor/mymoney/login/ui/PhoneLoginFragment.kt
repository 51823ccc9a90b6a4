/*
 * Runs the phone sign-in screen, which offers Truecaller, Facebook and typed phone-number login
 * and sends each result to the next screen. onCreateView inflates the binding, sets up the
 * Truecaller SDK, wires the click listeners and then attaches LiveData observers. When the
 * navigation argument authentication is "fail", it logs the user out first and re-enables login
 * only once preferences report a logged-out user. The observers share one progress bar and
 * screen-touch lock: LOADING shows both, and most later statuses release them. Success paths
 * either navigate to the OTP or phone-detail screen, or start the home or tutorial activity as a
 * fresh task and finish this one.
 */
package com.selvilor.mymoney.login.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentPhoneLoginBinding
import app.data.Resource.Status
import logging.Logger
import app.navigation.OtpDirections
import app.navigation.PhoneLoginFragmentArgs
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.navigateIfCurrentDestinationWithOptions
import app.navigation2.setClickableLinks
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import app.storage.LocalStore
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.credentials.Credential
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.onboardingTour.TutorialActivity
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point. The fragment extends the Hilt base class so that the view model and its
 * dependencies can be injected.
 */
@AndroidEntryPoint
class PhoneLoginFragment : Hilt_PhoneLoginFragment() {
    /**
     * Assigned in onCreateView before the Facebook button listener can run. Because it is
     * lateinit, reading it earlier throws.
     */
    private lateinit var callbackManager: CallbackManager
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Navigation arguments. Only authentication is read, and the exact value "fail" switches
     * onCreateView to the logout path.
     */
    val sharedViewModel by navArgs<PhoneLoginFragmentArgs>()
    /**
     * Request code that onActivityResult matches for the phone-number credential picker.
     * Truecaller results are matched on 100 instead.
     */
    private val credentialRequestCode = 1000
    // Set permissions
    private val facebookPermissions = listOf("public_profile", "email", "instagram_basic", "pages_show_list", "pages_read_engagement", "instagram_manage_insights")

    /**
     * Nullable so onDestroyView can release it. The delayed task below reads it with ?. because it
     * may run after the view is gone, while the rest of the code uses !! and assumes the view
     * still exists.
     */
    private var binding: FragmentPhoneLoginBinding? = null

    /**
     * Order matters here: the Truecaller SDK is initialised before its isUsable check and profile
     * request, and the shared observers are attached last using the non-null binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment returns the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_phone_login, container, false)
        val view = binding!!.root

        (activity as BaseActivity).analyticsManager.trackEvent("SL_LS")
        // Layout expressions read the view model, so it is assigned before anything else touches
        // the binding.
        binding!!.viewModel = viewModel
        // country code dropdown

        context?.let {
            // Spinner entries come from a string-array resource. The spinner stays empty if the
            // fragment has no context yet.
            ArrayAdapter.createFromResource(
                it,
                R.array.planets_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                binding!!.countryCodeSpinner.adapter = adapter
            }
        }

        // Must run before the isUsable checks and the getUserProfile calls, which depend on the
        // SDK having a scope that holds truecallerCallback.
        initTruecallerSdk()
        // Only the exact value "fail" takes this branch. The Truecaller prompt is then postponed
        // until observeLoginState sees a logged-out user.
        if(sharedViewModel.authentication.equals("fail")){
            // Stays disabled until the userPreferences observer in observeLoginState sees
            // isLoggedIn false.
            binding!!.loginButton.isEnabled = false
            // The logout observers are attached before logOutUser runs, so its status updates
            // drive the progress bar and the cleanup.
            observeLoginState(binding!!)
            viewModel.logOutUser()
        }else if (TruecallerSDK.getInstance().isUsable) {
            // The screen is locked while the Truecaller profile sheet is requested. The delayed
            // task below releases it after 1000 ms whatever the outcome.
            showProgressBar(binding!!.progressBar)
            setNotTouchable(activity as AppCompatActivity)
            // The outcome comes back through onActivityResult with request code 100, which hands
            // it to the SDK.
            TruecallerSDK.getInstance().getUserProfile(this)
            (activity as BaseActivity).analyticsManager.trackEvent("SL_TP")
            // Uses binding?. and as? because after 1000 ms the view or the activity may already be
            // destroyed.
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.let { hideProgressBar(it.progressBar) }
                (activity as? AppCompatActivity)?.let { clearNotTouchable(it) }
            }, 1000)
        }
        // Each quoted phrase in the text view becomes a link that opens its page in a custom tab.
        binding!!.termsTextView.setClickableLinks(
            "Terms and Conditions" to View.OnClickListener {
                (activity as BaseActivity).openUrlInCustomTab("https://site.example/terms")
            },
            "Privacy Policy" to View.OnClickListener {
                (activity as BaseActivity).openUrlInCustomTab("https://site.example/privacy-policy")
            }
        )
        // Shared by the two listeners below and local to this view instance, so recreating the
        // view resets it to 0.
        var enableNewUserCount = 0
        // First half of a hidden gesture. Ten taps here bring the count from 0 to 10. Worked
        // sequence: 10 taps here, then 4 on the trigger view (11, 12, 13, then reset), turns test
        // mode on.
        binding!!.testModeCounterView.setOnClickListener {
            // Every tap on either view first turns test mode off, so it stays on only after the
            // tap that completes the gesture.
            viewModel.setTestMode(false)
            // A tap made at exactly 10 wraps the count to 0, so the user must switch to the
            // trigger view after the tenth tap.
            if (enableNewUserCount == 10) {
                enableNewUserCount = 0
            } else {
                enableNewUserCount += 1
            }
        }
        // Second half of the gesture. Below 10, taps here leave the count unchanged.
        binding!!.testModeTriggerView.setOnClickListener {
            viewModel.setTestMode(false)
            // The fourth trigger tap after reaching 10 finds the count at 13. It resets the count,
            // enables test mode and shows a short message.
            if (enableNewUserCount == 13) {
                enableNewUserCount = 0
                viewModel.setTestMode(true)
                showMessage("ok")
            }
            // Checked after the reset, so the tap that resets to 0 does not also increment.
            if (enableNewUserCount >= 10) {
                enableNewUserCount++
            }
        }
        binding!!.secondaryActionButton.setOnClickListener {
            (activity as BaseActivity).sendSupportEmail()
        }
        // Created for each new view and passed to the Facebook login call below, which delivers
        // its result to the registered callback.
        callbackManager = CallbackManager.Factory.create()
        binding!!.facebookLoginButton.setOnClickListener {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_FB_Login")
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    // Failures while reading the token are logged and otherwise ignored.
                    try {
                        // On success the token goes to the view model. The server's answer arrives
                        // through loginWithFacebookLiveData.
                        requestPhoneLogin(loginResult.accessToken.token)
                    } catch (e: Exception) {
                        Logger.d(e)
                    }
                }
                override fun onCancel() {
                    // Cancelling also clears any Facebook session the login manager holds.
                    LoginManager.getInstance().logOut()
                }
                override fun onError(exception: FacebookException) {
                }
            })
            // Starts Facebook login with the permissions listed above. This is called on every
            // tap, together with a fresh callback registration.
            LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, facebookPermissions)
        }
        // The observers are tied to viewLifecycleOwner, so they detach when this view is
        // destroyed.
        observeViewModel(binding!!)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any !! access to binding throws until onCreateView runs again.
        binding = null // Clean up binding reference
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Handles two request codes: the credential picker, whose result fills the phone field, and
     * 100, which is passed to the Truecaller SDK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == credentialRequestCode) {
            try {
                if (resultCode == RESULT_OK && data != null) {
                    val credential = data.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                    // A "+91" prefix is stripped by dropping three characters, for example
                    // "+911234567890" becomes "1234567890".
                    if (credential != null && credential.id.startsWith("+91")) {
                        val number = credential.id.substring(3)
                        binding!!.phoneNumberInput.setText(number)
                    } else {
                        // Ids without that prefix are placed in the field unchanged.
                        binding!!.phoneNumberInput.setText(credential?.id)
                    }
                }
            } catch ( e: Exception) {
                Logger.d(e)
            }
        }
        if (requestCode == 100) {
            activity?.let {
                try {
                    // Lets the SDK finish the profile flow started by getUserProfile. Exceptions
                    // are logged instead of crashing the screen.
                    TruecallerSDK.getInstance().onActivityResultObtained(it, requestCode, resultCode, data)
                } catch (e: Exception) {
                    Logger.e(e,"onActivityResult Truecaller Init Failed")
                }
            }
        }
    }

    private fun requestPhoneLogin(token: String?) {
        // A null token is ignored, so no login request is made.
        token?.let { viewModel.loginWithFacebook(it) }
    }

    /**
     * Attaches five observers. Each one reads its event through contentIfNotHandled and skips the
     * event when that returns null.
     */
    private fun observeViewModel(binding: FragmentPhoneLoginBinding) {
        viewModel.truecallerLiveData.observe(viewLifecycleOwner, {
            it.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        showProgressBar(binding.progressBar)
                        setNotTouchable(activity as AppCompatActivity)
                    }
                    Status.SUCCESS -> {
                        hideProgressBar(binding.progressBar)
                        val result = resource.data
                        // Branches on the number of accounts returned. Zero does nothing, one logs
                        // in with that account, and more than one shows an error. The !! operators
                        // throw if data or result is null.
                        when (result?.data!!.result!!.size) {
                            0 -> {

                            }
                            1 -> {
                                handleTruecallerLogin(result.data!!.result!![0])
                            }
                            else -> {
                                showMessage( "Cannot login. Multiple accounts associated with this number")
                            }
                        }
                        // Released for all three size cases, even when nothing else happens.
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                    Status.AUTHENTICATION_FAILURE, Status.ERROR -> {
                        hideProgressBar(binding.progressBar)
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                }
            }
        })
        // On success, the first account's mobile number is stored and a login with the saved
        // number is started. A null number skips both steps.
        viewModel.createUserLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        showProgressBar(binding.progressBar)
                        setNotTouchable(activity as AppCompatActivity)
                    }
                    Status.SUCCESS -> {
                        hideProgressBar(binding.progressBar)
                        val result = resource.data
                        val phoneNumber = result?.data?.result?.get(0)?.mobile
                        phoneNumber?.let {
                            try {
                                viewModel.setPhoneNumber(it)
                                viewModel.loginWithSavedNumber()
                            } catch (e: Exception) {
                                Logger.d(e)
                            }
                        }
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                    Status.ERROR -> {
                        hideProgressBar(binding.progressBar)
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                    Status.AUTHENTICATION_FAILURE -> {

                    }
                }
            }
        }
        // Routes the user once their details load. A blank mobile number means the account came
        // from Facebook only, so the user is asked for a phone number. Otherwise they go to the
        // home or tutorial activity.
        viewModel.userDetailsLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        showProgressBar(binding.progressBar)
                        setNotTouchable(activity as AppCompatActivity)
                    }
                    Status.SUCCESS -> {
                        hideProgressBar(binding.progressBar)
                        val result = resource.data
                        val phoneNumber = result?.data?.result?.get(0)?.mobile
                        if (phoneNumber.isNullOrBlank()) {
                            // Flags the first account as Facebook-only and stores it before
                            // leaving the screen.
                            result?.data?.result?.get(0)?.isFacebookLoginOnly = true
                            viewModel.updateUserInfoBlocking(result?.data?.result?.get(0))
                            try {
                                // Popping up to the graph's own id, inclusively, clears the whole
                                // back stack, so going back from the phone-detail screen does not
                                // return here.
                                val navOptions = NavOptions.Builder().setPopUpTo(findNavController().graph.id, true).build()

                                val directions = OtpDirections.actionShowPhoneDetail()
                                this.navigateIfCurrentDestinationWithOptions(directions, navOptions)
                            } catch (e: Exception) {
                                Logger.d(e)
                            }
                        } else {
                            result?.data?.result?.get(0)?.isFacebookLoginOnly = false
                            viewModel.updateUserInfoBlocking(result?.data?.result?.get(0))
                            // The string "1" in rewardsAdded sends the user to the home activity.
                            // Any other value, including null, sends them to the tutorial.
                            if (result?.data?.result?.get(0)?.rewardsAdded == "1") {
                                val i = Intent(
                                    activity,
                                    HomeActivity::class.java
                                )
                                // Passes along any branchData from the intent that launched this
                                // activity.
                                i.putExtra(
                                    "branchData", activity?.intent?.getParcelableExtra<BranchModel>("branchData")
                                )
                                // CLEAR_TASK together with NEW_TASK makes the new activity the
                                // root of a fresh task, so back cannot return to login.
                                i.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                                startActivity(i)
                                activity?.finish()
                            } else {
                                val i = Intent(activity, TutorialActivity::class.java)
                                i.putExtra(
                                    "branchData", activity?.intent?.getParcelableExtra<BranchModel>("branchData")
                                )
                                i.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                                startActivity(i)
                                activity?.finish()
                            }
                        }
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                    Status.ERROR, Status.AUTHENTICATION_FAILURE -> {
                        hideProgressBar(binding.progressBar)
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                }
            }
        }
        // Handles the login by phone number. The LOADING state also records an analytics event.
        viewModel.loginLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        (activity as BaseActivity).analyticsManager.trackEvent("CTA_LS_Login")
                        showProgressBar(binding.progressBar)
                        setNotTouchable(activity as AppCompatActivity)
                    }
                    Status.SUCCESS -> {
                        hideProgressBar(binding.progressBar)
                        val result = resource.data
                        // Reads the SMS token from the first result. If it is null, the screen
                        // stays here and only the lock is released.
                        val smsToken = result?.data?.result?.get(0)?.smsToken
                        try {
                            smsToken?.let { token ->
                                val navigateDirection = OtpDirections.actionShowOtp(token, binding.phoneNumberInput.text.toString())
                                this.navigateIfCurrentDestination(navigateDirection)
                            }
                        } catch (e: Exception) {
                            Logger.d(e)
                        }
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                    Status.ERROR -> {
                        (activity as BaseActivity).analyticsManager.trackEvent("E_LS_NoOS")
                        hideProgressBar(binding.progressBar)
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                    Status.AUTHENTICATION_FAILURE -> {
                        hideProgressBar(binding.progressBar)
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                }
            }
        }
        // Handles Facebook login. Success passes the first returned account to
        // handleFacebookLoginResult, which can be null.
        viewModel.loginWithFacebookLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        (activity as BaseActivity).analyticsManager.trackEvent("CTA_LS_Login")
                        showProgressBar(binding.progressBar)
                        setNotTouchable(activity as AppCompatActivity)
                    }
                    Status.SUCCESS -> {
                        hideProgressBar(binding.progressBar)
                        val result = resource.data
                        val userDetails = result?.data?.result?.get(0)
                        handleFacebookLoginResult(userDetails) // Handle success
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                    Status.ERROR -> {
                        (activity as BaseActivity).analyticsManager.trackEvent("E_LS_NoOS")
                        hideProgressBar(binding.progressBar)
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                    Status.AUTHENTICATION_FAILURE -> {
                        hideProgressBar(binding.progressBar)
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable(activity as AppCompatActivity)
                    }
                }
            }
        }
    }

    /**
     * Finishes Facebook login: it tags analytics and Crashlytics with the user id, marks the
     * account Facebook-only and stores it. It then waits for the stored preferences to show a
     * logged-in, Facebook-only user before sending the access token and requesting full details.
     */
    private fun handleFacebookLoginResult(details: UserDetailResult?) {
        if (details == null) return
        details.userId?.let {
            (activity as BaseActivity).analyticsManager.setUserEmail(it)
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
        // Log success event
        (activity as BaseActivity).analyticsManager.trackEvent("FB_Login_Success")
        // Set before updateUserInfo below, so the stored preferences can satisfy the observer's
        // isFacebookLoginOnly check.
        details.isFacebookLoginOnly = true
        // Observe user preferences for further actions
        viewModel.userPreferences.observe(viewLifecycleOwner) { user ->
            try {
                if (user.isLoggedIn && user.isFacebookLoginOnly) {
                    // If no Facebook token is current, authCode is null.
                    val instagramAuthRequest = InstagramAuthRequest(authCode = AccessToken.getCurrentAccessToken()?.token)
                    viewModel.postFbAccessToken(instagramAuthRequest)
                    // The returned details are handled by the userDetailsLiveData observer in
                    // observeViewModel.
                    viewModel.getUserDetails(user.userId)
                    // Removes every userPreferences observer owned by this view, including one
                    // added by observeLoginState, so this block runs at most once.
                    viewModel.userPreferences.removeObservers(viewLifecycleOwner)
                }
            } catch (e: Exception) {
                Logger.d(e)
            }
        }
        // Update user info
        viewModel.updateUserInfo(details)
    }

    /**
     * Stores the Truecaller account and tags analytics and Crashlytics with its id. It then uses
     * rewardsAdded to choose between the home and tutorial activities, as the user-details path
     * does.
     */
    private fun handleTruecallerLogin(details: UserDetailResult?) {
        details?.userId?.let {
            (activity as BaseActivity).analyticsManager.setUserEmail(it)
            FirebaseCrashlytics.getInstance().setUserId(it)
        }
        viewModel.updateUserInfo(details)
        (activity as BaseActivity).analyticsManager.trackEvent("Truecaller_Login_Success")
        if (details?.rewardsAdded == "1") {
            val i = Intent(activity, HomeActivity::class.java)
            i.putExtra("branchData", activity?.intent?.getParcelableExtra<BranchModel>("branchData"))
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            activity?.finish()
        } else {
            val i = Intent(activity, TutorialActivity::class.java)
            i.putExtra("branchData", activity?.intent?.getParcelableExtra<BranchModel>("branchData"))
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            activity?.finish()
        }
    }

    /**
     * Drives the forced-logout path. When logout succeeds, it clears local storage and the view
     * model's session and ends any Facebook session. A logged-out preference state re-enables
     * login and asks Truecaller for a profile again.
     */
    private fun observeLoginState(binding: FragmentPhoneLoginBinding) {
        viewModel.logoutLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    showProgressBar(binding.progressBar)
                    setNotTouchable(activity as AppCompatActivity)
                }
                Status.SUCCESS -> {
                    hideProgressBar(binding.progressBar)
                    clearNotTouchable(activity as AppCompatActivity)
                    context?.let {
                        // Skipped when the fragment has no context, in which case local storage is
                        // not cleared.
                        LocalStore.getInstance(it).clear()
                    }
                    viewModel.logout()
                    try {
                        // Facebook logout is attempted only when a current access token exists.
                        if(AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    } catch (e: Exception) {
                        Logger.d(e)
                    }
                }
                Status.ERROR, Status.AUTHENTICATION_FAILURE -> {
                    resource.message?.let { showMessage(it) }
                    hideProgressBar(binding.progressBar)
                    clearNotTouchable(activity as AppCompatActivity)
                }
            }
        }
        // Can fire more than once. Each logged-out emission enables the button again and repeats
        // the Truecaller profile request while the SDK is usable.
        viewModel.userPreferences.observe(viewLifecycleOwner) { user ->
            if (!user.isLoggedIn) {
                binding.loginButton.isEnabled = true
                try {
                    if (TruecallerSDK.getInstance().isUsable) {
                        TruecallerSDK.getInstance().getUserProfile(this)
                        (activity as BaseActivity).analyticsManager.trackEvent("SL_TP")
                    }
                } catch (e: Exception) {
                    Logger.e(e, "Truecaller init failed")
                }
            }
        }
    }
    /**
     * Callback passed into the Truecaller scope. A shared profile is sent, with its payload and
     * signature, to the view model for server login.
     */
    private val truecallerCallback = object : ITrueCallback {
        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            viewModel.loginViaTruecaller(trueProfile.payload, trueProfile.signature)
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_TP_Login")
        }

        override fun onFailureProfileShared(trueError: TrueError) {
            // Only these two error types record the close analytics event. Other failures are
            // ignored.
            if (trueError.errorType == 2 ||
                trueError.errorType == 14
            ) {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_TP_Close")
            }
        }

        override fun onVerificationRequired(truecallerError: TrueError?) {
        }
    }
    /**
     * Builds the Truecaller scope only when the fragment is attached to an activity. Without one,
     * TruecallerSDK.init is never called here.
     */
    private fun initTruecallerSdk() {
        val trueScope: TruecallerSdkScope? = activity?.let {
            TruecallerSdkScope.Builder(it, truecallerCallback)
                .consentMode(4)
                .buttonColor(Color.parseColor("#0EC690"))
                .buttonTextColor(Color.parseColor("#D81B60"))
                .loginTextPrefix(0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .privacyPolicyUrl("<<YOUR_PRIVACY_POLICY_LINK>>")
                .termsOfServiceUrl("<<YOUR_PRIVACY_POLICY_LINK>>")
                .footerType(2)
                .consentTitleOption(0)
                .sdkOptions(16)
                .build()
        }
        // Initialises the SDK with the scope built above, which holds truecallerCallback.
        trueScope?.let { TruecallerSDK.init(it) }

    }

}
