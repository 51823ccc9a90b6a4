/*
 * Logs a user in from an id and token, typed in or passed by a deep link, then routes them to the
 * next screen. A click or deep link validates both fields and calls logOutUser. When
 * logoutLiveData reports success, submitPartialLogin saves the id and token through updateUserInfo
 * and requests user details. The details response arrives on userDetailsLiveData; the first result
 * is saved again and decides the next activity. LOADING states block touches, and the success and
 * error branches unblock them.
 */
package com.selvilor.mymoney.jugaad

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.TokenLoginBinding
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.setNotTouchable
import app.userprefs.UserPreferences
import com.airbnb.deeplinkdispatch.DeepLink
import com.selvilor.mymoney.basicinfo.ui.BasicInfoActivity
import com.selvilor.mymoney.campaign.HomeActivity
import com.selvilor.mymoney.login.ui.LoginViewModel
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import event.Event

@DeepLink
class TokenLoginActivity : Hilt_TokenLoginActivity() {

    private var _binding: TokenLoginBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so every handler depends on onCreate having
     * run first.
     */
    private val binding get() = _binding!!
    private val viewModel: LoginViewModel by viewModels()

    inner class LoginCredentials(private val dynamoId: String, private val mc4kToken: String)


    private fun performLogin() {
        // Both fields must be non-blank after trimming, or the call does nothing; otherwise the
        // flow continues in handleLoginState once logoutLiveData emits.
        if (binding.idEditText.text.toString().trim().isNotBlank() && binding.tokenEditText.text.toString().trim().isNotBlank()) {
            val credentials = LoginCredentials(binding.idEditText.text.toString(), binding.tokenEditText.text.toString())
            viewModel.logOutUser()

        }
    }

    private fun onLoginClicked(view: View) {
        performLogin()
    }

    private fun observeViewModel() {

        // These are registered in onCreate before any deep-link login starts, so the first
        // emissions of that login are observed.
        viewModel.logoutLiveData.observe(this, ::handleLoginState)
        viewModel.userPreferences.observe(this, ::handleUserCheck)
        viewModel.userDetailsLiveData.observe(this, ::handleLoginResponse)
    }

    private fun handleLoginState(resource: Resource<Boolean>) {
        when (resource.status) {
            Resource.Status.LOADING -> setNotTouchable(this)

            Resource.Status.SUCCESS -> {

                val userDetailResult = UserDetailResult().apply {
                    userId = binding.idEditText.text.toString().trim()
                    mc4kToken = binding.tokenEditText.text.toString().trim()
                }
                // submitPartialLogin reads the id and token from the fields again, so the screen
                // is unlocked only after the details request has been issued.
                submitPartialLogin()

                clearNotTouchable(this)
            }

            Resource.Status.ERROR -> {
                resource.message?.let { showToast(it) }
                // Environment check; never true in this build
                if("live" == "staging") {
                    val userDetailResult = UserDetailResult().apply {
                        userId = binding.idEditText.text.toString().trim()
                        mc4kToken = binding.tokenEditText.text.toString().trim()
                    }
                    submitPartialLogin()
                }
                clearNotTouchable(this)
            }

            Resource.Status.AUTHENTICATION_FAILURE -> {
                resource.message?.let { showToast(it) }
                clearNotTouchable(this)
            }

            else -> { }
        }
    }

    /**
     * Each time preferences report a logged-out user, the current field contents are resubmitted;
     * with a blank field this does nothing.
     */
    private fun handleUserCheck(user: UserPreferences) {
        if (!user.isLoggedIn) {
            submitPartialLogin()
        }
    }

    private fun handleLoginResponse(event: Event<Resource<BaseResponse<UserDetailResult>>>) {
        // A null content means there is nothing to process, so the method returns without touching
        // the touch lock.
        val resource = event.contentIfNotHandled ?: return
        when (resource.status) {

            Resource.Status.SUCCESS -> {
                val response = resource.data
                // Only the first result entry is used; null data or an empty list skips navigation
                // but still unlocks the screen.
                val userDetailResult = response?.data?.result?.firstOrNull() as UserDetailResult?

                userDetailResult?.let {
                    handleLoginResult(it)
                }
                clearNotTouchable(this)
            }

            Resource.Status.LOADING -> setNotTouchable(this)

            Resource.Status.ERROR -> {
                resource.message?.let { showToast(it) }
                clearNotTouchable(this)
            }

            else -> { }
        }
    }

    private fun handleLoginResult(userDetailResult: UserDetailResult?) {
        userDetailResult?.userId?.let { analyticsManager.setUserEmail(it) }
        // The token typed in the field replaces whatever token the response carried before the
        // record is saved.
        userDetailResult?.mc4kToken = binding.tokenEditText.text.toString().trim()
        viewModel.updateUserInfo(userDetailResult)
        // The flag is compared as text, so only the exact string "1" opens HomeActivity; null or
        // any other value opens BasicInfoActivity. Both branches finish this activity, so Back
        // does not return to it.
        if (userDetailResult?.rewardsAdded == "1") {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, BasicInfoActivity::class.java))
            finish()
        }
    }

    private fun submitPartialLogin() {
        if (binding.idEditText.text.toString().isNotBlank() && binding.tokenEditText.text.toString().isNotBlank()) {
            val userDetailResult = UserDetailResult().apply {
                userId = binding.idEditText.text.toString().trim()
                mc4kToken = binding.tokenEditText.text.toString().trim()
                // sqlId is filled with the same trimmed token text as mc4kToken.
                sqlId = binding.tokenEditText.text.toString().trim()
            }
            viewModel.updateUserInfo(userDetailResult)
            // The partial record is saved before the details request, whose reply is handled in
            // handleLoginResponse.
            viewModel.getUserDetails(binding.idEditText.text.toString().trim())
        }
    }






    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = TokenLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)


        observeViewModel()

        binding.loginTextView.setOnClickListener(::onLoginClicked)
        // A deep link logs in only when the flag extra is true and user_id is non-blank. A missing
        // token extra leaves the token field empty, so performLogin then does nothing.
        if(this.intent.getBooleanExtra("is_deep_link_flag", false)) {
            val userId = this.intent.getStringExtra("user_id")
            userId?.let {
                if (it.isNotBlank()) {
                    binding.idEditText.setText(this.intent.getStringExtra("user_id"))
                    binding.tokenEditText.setText(this.intent.getStringExtra("token"))
                    performLogin()
                }
            }
        }
    }
}
