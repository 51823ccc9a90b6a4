/*
 * Runs the profile settings screen: it inflates the bound layout, shows the app version and
 * toolbar, and wires fourteen container rows to one click handler. That handler navigates, opens a
 * custom tab, starts the payment activity or shows a logout dialog. onCreateView registers
 * observers on two view models and then requests profile completion and payment details. Results
 * arrive through LiveData and set status labels only by visibility, via setStatusText. The user id
 * and first name come from the preferences stream and are cached for the security-settings route;
 * logout goes from the dialog result to logOutUser, whose state stream drives the progress bar and
 * the activity logout.
 */
package com.selvilor.mymoney.profiledetail

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import auth.AuthHelper
import app.binding.ScrollProfileBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.logout.LogoutDialogFragment
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.userprofile.ui.PaymentDetailActivity
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import javax.inject.Inject
import logging.Logger
import app.profiledetail.ProfileDetailDirections
import event.Event

@AndroidEntryPoint
class ProfileDetailFragment : Hilt_ProfileDetailFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; currentBinding dereferences it with !!, so
     * it throws if used outside that window.
     */
    private var binding: ScrollProfileBinding? = null
    private val currentBinding get() = binding!!
    /**
     * userId and userName are filled only by the userPreferences observer and stay null until it
     * first emits.
     */
    private var userId: String? = null
    private var userName: String? = null
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var appVersion: String

    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val profileDetailViewModal: ProfileDetailFragmentViewModal by viewModels()
    /**
     * Passed to every direction that takes a source argument, so those destinations can tell they
     * were opened from this screen.
     */
    private val source: String = "profile"

    /**
     * Registered at field initialisation, because activity result launchers must be registered
     * before the fragment is created. Only RESULT_OK re-fetches payment details, so the payment
     * status label refreshes after PaymentDetailActivity finishes; other result codes are ignored.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            userProfileViewModel.fetchUserPaymentDetails()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_setting,
            container,
            false
        )
        val view = currentBinding.root
        (activity as BaseActivity).analyticsManager.trackEvent("SL_PS")
        // Observers are registered before loadProfileData starts the requests, and they are bound
        // to viewLifecycleOwner so they stop with the view.
        observeViewModels()

        // A failure while filling the version or toolbar is logged rather than thrown, so the rest
        // of the screen still loads.
        try {
            currentBinding.textLabel2.text = appVersion
            currentBinding.toolbarInclude.root.visibility = View.VISIBLE
            currentBinding.toolbarInclude.toolbarTitle.text =
                resources.getString(R.string.all_profile_settings)
        } catch (e: Exception) {
            Logger.e(e)
        }

        currentBinding.toolbarInclude.backArrow.setOnClickListener { onBackButtonClick(it) }

        loadProfileData()
        return view
    }

    /**
     * The clicked view is ignored; back is delegated to the activity.
     */
    private fun onBackButtonClick(it: View?) {
        activity?.onBackPressed()
    }

    private fun showLogoutDialog() {
        val dialog = LogoutDialogFragment()
        dialog.arguments = Bundle()
        val childFragmentManager = childFragmentManager
        // The listener is bound to this fragment under the key "interactionResult" before the
        // dialog is shown, so a result the dialog posts reaches it. Only a status of "success"
        // signs out; any other or missing status does nothing.
        childFragmentManager.setFragmentResultListener(
            "interactionResult",
            this
        ) { _, result ->
            if (result.getString("status") == "success") {
                // The AuthHelper sign-out runs first, then logOutUser, whose progress comes back
                // through the state stream handled by handleProfileLoadState.
                AuthHelper.getInstance(activity as BaseActivity).signOut()
                profileDetailViewModal.logOutUser()
            }
        }
        dialog.show(childFragmentManager, "Logout")
    }

    private fun observeViewModels() {
        profileDetailViewModal.userPreferences.observe(viewLifecycleOwner) { userModel ->
            userId = userModel.userId
            userName = userModel.firstName
        }
        profileDetailViewModal.state.observe(viewLifecycleOwner) {
            handleProfileLoadState(it)
        }

        // Each user-detail event goes to handleUserDetailState.
        userProfileViewModel.getUserDetailLiveData().observe(viewLifecycleOwner) { event ->
            this.handleUserDetailState(event)
        }

        userProfileViewModel.paymentModeListLiveData.observe(viewLifecycleOwner) { event ->

            event.peekContent()?.let { paymentModeResponse ->
                when (paymentModeResponse.status) {
                    Resource.Status.SUCCESS -> {
                        try {
                            // Only the first result entry is inspected. If its available list is
                            // non-empty, the payment label is hidden when a default account type
                            // exists and shown otherwise; an empty list leaves the label as it is.
                            // Any exception in this chain is logged and leaves the label
                            // unchanged.
                            paymentModeResponse.data?.let { baseModel ->
                                baseModel.data?.result?.let {
                                    if (it[0].available!!.isNotEmpty()) {
                                        if (it[0].default?.account_type != null) {
                                            currentBinding.textLabel22.setStatusText("completed")
                                        } else {
                                            currentBinding.textLabel22.setStatusText(null)
                                        }
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            Logger.e(e)
                        }
                    }
                    Resource.Status.ERROR -> {
                        showToast(paymentModeResponse.message)
                    }
                    // Authentication failure shows the message and then logs out through the
                    // activity.
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        showToast(paymentModeResponse.message)
                        (activity as BaseActivity).logout()
                    }
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * Handles the state stream that logOutUser drives. LOADING shows the progress bar; SUCCESS
     * logs out through the activity and then hides it.
     */
    private fun handleProfileLoadState(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                currentBinding.progressBar.showProgressBar()
            }
            Resource.Status.SUCCESS -> {
                (activity as BaseActivity).logout()
                currentBinding.progressBar.hideProgressBar()
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                resource.message?.let { showToast(it) }
                currentBinding.progressBar.hideProgressBar()
                (activity as BaseActivity).logout()
            }
            Resource.Status.ERROR -> {
                resource.message?.let { showToast(it) }
                currentBinding.progressBar.hideProgressBar()
                // On error, logout happens only when the stored baseUrl equals the compared value.
                // An absent key falls back to the other default, so it never matches.
                if (sharedPreferences.getString(
                        "baseUrl",
                        "https://api.service.example/"
                    ) == "https://stagingapi.service.example/"
                ) {
                    (activity as BaseActivity).logout()
                }
            }
            else -> {}
        }
    }

    /**
     * LOADING blocks touches with setNotTouchable. SUCCESS, ERROR and AUTHENTICATION_FAILURE each
     * clear it and hide the progress bar, so the screen does not stay locked.
     */
    private fun handleUserDetailState(event: Event<Resource<BaseResponse<UserDetailResult>>>) {
        event.peekContent()?.let { userResponse ->
            when (userResponse.status) {
                Resource.Status.LOADING -> {
                    currentBinding.progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.SUCCESS -> {
                    currentBinding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    try {
                        // Stores the first result entry in the view model; a null response chain
                        // stores null, and the getUserDetail() calls below read it back.
                        userProfileViewModel.setUserDetail(userResponse.data?.data?.result?.get(0))
                        // Label 24 is made visible unless the token equals "1". For example, null,
                        // "" or "0" show it, while "1" leaves its current visibility unchanged.
                        if (!userProfileViewModel.getUserDetail()?.mobileAuthToken.isNullOrEmpty()) {
                            if (userProfileViewModel.getUserDetail()?.mobileAuthToken != "1") {
                                currentBinding.textLabel24.setStatusText(null)
                            }
                        } else {
                            currentBinding.textLabel24.setStatusText(null)
                        }

                        // A non-positive dob shows label 5. A null detail or dob throws here, and
                        // the catch below logs it and skips the remaining label updates.
                        if (userProfileViewModel.getUserDetail()?.dob!! <= 0) {
                            currentBinding.textLabel5.setStatusText(null)
                        }

                        // The count is shown as a string, so any number, including 0 ("0"), hides
                        // label 10, and only a null count shows it.
                        currentBinding.textLabel10.setStatusText(
                            userProfileViewModel.getUserDetail()?.totalCampaignsApplied?.toString()
                        )

                        currentBinding.textLabel11.setStatusText(userProfileViewModel.getUserDetail()?.socialProfile?.fbUserName)

                        // Blank entries are dropped first, so a list such as ["", " "] counts as
                        // empty and shows label 29, just like a null list.
                        if (userProfileViewModel.getUserDetail()?.socialProfile?.whatsAppTags?.filter { it.trim().isNotEmpty() }
                                .isNullOrEmpty()
                        ) {
                            currentBinding.textLabel29.setStatusText(null)
                        }
                        if (userProfileViewModel.getUserDetail()?.socialProfile?.interestedCampaignTags?.filter { it.trim()
                                .isNotEmpty() }.isNullOrEmpty()
                        ) {
                            currentBinding.textLabel17.setStatusText(null)
                        }

                        // Label 13 is shown when there are no non-blank Instagram tags or no
                        // Instagram username; both must be present for it to stay as it was.
                        if (userProfileViewModel.getUserDetail()?.socialProfile?.instaGramTags?.filter { it.trim()
                                .isNotEmpty() }.isNullOrEmpty() || userProfileViewModel.getUserDetail()?.socialProfile?.instaGramUserName.isNullOrEmpty()
                        ) {
                            currentBinding.textLabel13.setStatusText(null)
                        }
                    } catch (e: Exception) {
                        Logger.e(e)
                    }
                }
                Resource.Status.ERROR -> {
                    currentBinding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    Toast.makeText(context, userResponse.message, Toast.LENGTH_SHORT).show()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    currentBinding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    Toast.makeText(context, userResponse.message, Toast.LENGTH_SHORT).show()
                    (activity as BaseActivity).logout()
                }
                else -> {}
            }
        }
    }

    /**
     * Never assigns the text, only visibility. The text is trimmed, then null or blank gives
     * VISIBLE and anything else gives GONE; for example "  " becomes "" and shows the view, while
     * "completed" hides it. Views are never reset to VISIBLE once hidden within this view's
     * lifetime, except when a caller passes null.
     */
    private fun TextView.setStatusText(text: String?) {
        val status = text?.trim()
        if (status.isNullOrEmpty()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Called from onViewCreated, after the binding exists; every row shares this fragment as its
     * listener, and onClick tells the rows apart by identity.
     */
    private fun setClickListeners() {
        currentBinding.containerLayout9.setOnClickListener(this)
        currentBinding.containerLayout1.setOnClickListener(this)// dob
        currentBinding.containerLayout3.setOnClickListener(this)// family detail
        currentBinding.containerLayout5.setOnClickListener(this)// interest
        currentBinding.containerLayout8.setOnClickListener(this)// payment
        currentBinding.containerLayout4.setOnClickListener(this)// instagram
        currentBinding.containerLayout2.setOnClickListener(this)// fb
        currentBinding.containerLayout13.setOnClickListener(this)// whatsapp
        currentBinding.containerLayout10.setOnClickListener(this)// Privacy Policy
        currentBinding.containerLayout11.setOnClickListener(this)// Security Setting
        currentBinding.containerLayout6.setOnClickListener(this)// logout
        currentBinding.containerLayout12.setOnClickListener(this)// Terms
        currentBinding.containerLayout7.setOnClickListener(this) // Notification Setting
        currentBinding.containerLayout14.setOnClickListener(this)// youtube
    }

    /**
     * Starts both requests; their results come back only through the observers set up in
     * observeViewModels.
     */
    private fun loadProfileData() {
        userProfileViewModel.getProfileCompletionPercentage()
        userProfileViewModel.fetchUserPaymentDetails()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view tree; any later use
        // of currentBinding throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }

    /**
     * Matches the clicked view by identity against each bound container; a view that matches none
     * is ignored. Most rows navigate with the shared source argument, the payment row goes through
     * the result launcher, and the policy and terms rows open custom tabs on the activity.
     */
    override fun onClick(view: View?) {
        when {
            view == currentBinding.containerLayout9 -> {
                findNavController().navigate(ProfileDetailDirections.showBasicInfo(source, null))
            }
            view == currentBinding.containerLayout1 -> {
                findNavController().navigate(ProfileDetailDirections.showDob(source))
            }
            view == currentBinding.containerLayout3 -> {
                findNavController().navigate(ProfileDetailDirections.showFamilyDetail(source))
            }
            view == currentBinding.containerLayout8 -> {
                val intent = Intent(activity, PaymentDetailActivity::class.java)
                activityResultLauncher.launch(intent)
            }
            view == currentBinding.containerLayout5 -> {
                findNavController().navigate(ProfileDetailDirections.showAddInterest(source))
            }
            view == currentBinding.containerLayout4 -> {
                findNavController().navigate(ProfileDetailDirections.showConnectInstagram(source))
            }
            view == currentBinding.containerLayout7 -> {
                findNavController().navigate(ProfileDetailDirections.showNotificationSettings())
            }
            view == currentBinding.containerLayout2 -> {
                findNavController().navigate(ProfileDetailDirections.showConnectFacebook(source))
            }
            view == currentBinding.containerLayout13 -> {
                findNavController().navigate(ProfileDetailDirections.showConnectWhatsApp(source))
            }
            view == currentBinding.containerLayout14 -> {
                findNavController().navigate(ProfileDetailDirections.showConnectYoutube(source))
            }
            view == currentBinding.containerLayout10 -> {
                (requireActivity() as BaseActivity).openUrlInCustomTab(
                    "https://portal.example/privacy-policy"
                )
            }
            view == currentBinding.containerLayout12 -> {
                (requireActivity() as BaseActivity).openUrlInCustomTab(
                    "https://portal.example/terms"
                )
            }
            view == currentBinding.containerLayout11 -> {
                // Requires the preferences observer to have supplied both userName and userId
                // before this row is tapped, since both are unwrapped with !!.
                findNavController().navigate(ProfileDetailDirections.securitySettings(userName!!, userId!!))
            }
            view == currentBinding.containerLayout6 -> {
                showLogoutDialog()
            }
        }
    }
}
