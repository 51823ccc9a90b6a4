/*
 * Links an Instagram account to the user's profile and edits the linked account's settings, either
 * through a Facebook login or through an activity that uploads the profile. On creation it reads
 * the `from` navigation argument and picks a starting state: the top layout to connect, or the
 * bottom layout showing the linked account. View model results arrive through LiveData observers.
 * Each observer toggles the progress bar and touch blocking, then fills the bottom layout from the
 * first `UserDetailResult`. The `videoLinks` list and the view model's selected handles are shared
 * by the video-link rows, the validators and the Next button. The binding exists only between
 * `onCreateView` and `onDestroyView`.
 */
package com.selvilor.mymoney.social_profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaign.InstagramAuthRequest
import com.selvilor.mymoney.campaign.InstagramConnectErrorDialogFragment
import com.selvilor.mymoney.instagram.ui.InstagramBenefitsActivity
import com.selvilor.mymoney.instagram.ui.UploadInstagramProfileActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.BaseSuccessResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentConnectInstagramBinding
import event.Event
import logging.Logger
import app.data.Resource
import shared.ConnectInstagramFragmentArgs
import profile.TagsAdapter
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import java.util.ArrayList
import java.util.Calendar

@AndroidEntryPoint
class ConnectInstagramFragment : Hilt_ConnectInstagramFragment() {

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`. The `binding` getter throws a
     * `NullPointerException` outside that window, so any callback that touches views must run
     * while the view exists.
     */
    private var _binding: FragmentConnectInstagramBinding? = null
    private val binding: FragmentConnectInstagramBinding
        get() = _binding!!
    /**
     * Receives login results forwarded by `onActivityResult` and dispatches them to the callback
     * registered in `connectFacebook`.
     */
    private var callbackManager: CallbackManager? = null
    private var socialLoginManager: LoginManager? = null

    /**
     * A single comma-separated scope string that `connectFacebook` hands to `logIn` as one list
     * element.
     */
    private val permissions = "instagram_basic, pages_show_list, pages_read_engagement, " +
            "instagram_manage_insights"
    private val viewModel: ConnectInstagramViewModel by viewModels()
    val authViewModel: ConnectInstagramFragmentArgs by navArgs()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val qrFlowKey = "instagram_profile_qr_flow"

    /**
     * Copied from the `from` navigation argument. `onCreateView` and `handleUserState` compare it
     * with "profile", "bottomsheet_instagram_option" and "bottomsheet_facebook_option", and any
     * other value takes the default branch.
     */
    private var sourceScreen: String = ""

    /**
     * Scratch list of typed video URLs. `areVideoLinksValid` inserts into it, and
     * `collectVideoLinks` clears and rebuilds it before copying it into the view model.
     */
    private val videoLinks = ArrayList<String>()

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, which AndroidX requires. Only `RESULT_OK` from the upload activity changes the
     * screen. Any other result code leaves the current layout as it is.
     */
    private var uploadLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // After a successful upload the screen switches to the bottom layout and requests
                // the user detail again. The reply is handled by `handleUserState`.
                if (result.resultCode == Activity.RESULT_OK) {
                    binding.layoutTop.visibility = View.GONE
                    binding.layoutBottom.visibility = View.VISIBLE
                    viewModel.getUserDetail()
                    val tags = viewModel.getTagsListValue()
                    // Tags already held by the view model are rendered at once. Otherwise they are
                    // fetched first, and `handleTagsState` renders them when they arrive.
                    if (tags.isNullOrEmpty()) {
                        observeTags()
                    } else {
                        showTagsList()
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while updating the views is logged and swallowed, so a
                // failed refresh leaves the screen in its previous state.
                Logger.d(e)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment returns the root view and the container
        // attaches it itself.
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_connect_instagram, container,
            false
        )
        val view: View = binding.root

        (activity as BaseActivity).analyticsManager.trackEvent("SL_IC")
        sourceScreen = authViewModel.from
        socialLoginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        // `NATIVE_WITH_FALLBACK` tries the installed Facebook app first and falls back to the web
        // login dialog.
        socialLoginManager?.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)

        // Set Title for activity
        if (activity is ProfileDetailActivity) {
            binding.includeToolbar.root.visibility = View.VISIBLE
            binding.includeToolbar.toolbarTitle.setText(resources.getString(R.string.all_instagram))
        }
        if (activity is CompleteProfileActivity) {
            (activity as CompleteProfileActivity).binding.toolbar.visibility = View.GONE
        }

        // Acts as the edit action: it ends the Facebook session and returns to the top layout, so
        // the user can connect another account.
        binding.genderTextView.setOnClickListener {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_IC_Edit")
            socialLoginManager?.logOut()
            binding.layoutTop.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
        }

        // The Next/Save button. Validation runs only while the video-creator header is visible;
        // when it is hidden, the submit goes straight to `nextBtnClick`.
        binding.phoneTextView.setOnClickListener {
            if (binding.includeHeader.root.visibility == View.VISIBLE) {
                // With neither answer chosen, the view scrolls to the question and a non-null
                // error is set on both radio buttons. Either radio's click listener clears it
                // again, and nothing is submitted.
                if (!binding.includeHeader.radioYes.isChecked && !binding.includeHeader.radioNo.isChecked) {
                    // Set alert
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    binding.includeHeader.radioYes.error = ""
                    binding.includeHeader.radioNo.error = ""
                    return@setOnClickListener
                }
                // collectVideoLinks must run first because it rebuilds videoLinks and adds typed
                // links to selectedHandles. With &&, selectedHandles is only checked when it
                // returns false. selectedHandles must be non-null here.
                if (!collectVideoLinks() && viewModel.getSelectedHandles()!!.size <= 0) {
                    showMessage("Please enter valid url")
                    return@setOnClickListener
                }
            }
            // The submit result comes back through `getSubmitStatus`, which `handleNextState`
            // observes.
            viewModel.nextBtnClick()
        }

        // Opens the benefits screen from the upgrade card.
        binding.includeStatus.root.setOnClickListener {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_ID_Upgrade")
            val intent = Intent(
                activity,
                InstagramBenefitsActivity::class.java
            )

            startActivity(intent)
        }

        // The token-expiry card restarts the Facebook login to obtain a fresh token.
        binding.includeDate.root.setOnClickListener {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_ID_ReconnectFB")
            connectFacebook()
        }

        // The re-upload nudge and the upload text below both open the same upload activity, and
        // both go through `uploadLauncher`.
        binding.includeBio.submitButton.setOnClickListener {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_ID_Reupload")
            launchUploadProfile()
        }

        binding.stateTextView.setOnClickListener {
            launchUploadProfile()
        }
        observeViewModels()

        // Chooses the starting state. A "profile" source with an "action" argument of
        // "switchAccount" shows the connect layout with `otherRadioButton` pre-checked. Any other
        // "profile" entry loads the existing account and its tags.
        if (sourceScreen == "profile") {
            if (arguments?.getString("action") == "switchAccount") {
                binding.layoutTop.visibility = View.VISIBLE
                binding.layoutBottom.visibility = View.GONE
                binding.otherRadioButton.isChecked = true
            } else {
                viewModel.getUserDetail()
                val tags = viewModel.getTagsListValue()
                if (tags.isNullOrEmpty()) {
                    observeTags()
                } else {
                    showTagsList()
                }
            }
        } else if (sourceScreen == "bottomsheet_instagram_option") {
            binding.layoutTop.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
            (activity as CompleteProfileActivity).binding.skipTextView.visibility = View.VISIBLE

            launchUploadProfile()
        } else if (sourceScreen == "bottomsheet_facebook_option") {
            binding.layoutTop.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE

            (activity as CompleteProfileActivity).binding.skipTextView.visibility = View.VISIBLE
            connectFacebook()
        } else {
            binding.layoutTop.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.GONE
            (activity as CompleteProfileActivity).binding.skipTextView.visibility = View.VISIBLE
        }
        // A new empty row is added only when every existing row holds a non-blank link with an
        // accepted prefix.
        binding.includeHeader.addChildText.setOnClickListener {
            if (areVideoLinksValid()) {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_ID_AddVideoLink")
                addVideoRow()
            } else {
                showMessage("Please enter valid url")
            }
        }
        // The first tap reveals the link section. The scroll is posted so that it runs after
        // layout, when the scroll range includes the newly shown views. Each tap also appends one
        // more empty row and sets the handle flag to "1".
        binding.includeHeader.radioYes.setOnClickListener {
            binding.includeHeader.radioYes.error = null
            binding.includeHeader.radioNo.error = null
            if (binding.includeHeader.secondText.visibility == View.GONE) {
                binding.includeHeader.secondText.visibility = View.VISIBLE
                binding.includeHeader.videoLayout.visibility = View.VISIBLE
                binding.includeHeader.addChildText.visibility = View.VISIBLE

                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
            // For example, with two stored handles the caption reads "2 links added".
            if (viewModel.getSelectedHandles()!!.size > 0) binding.includeHeader.secondText.text =
                viewModel.getSelectedHandles()!!.size.toString() + " links added"
            addVideoRow()
            viewModel.setHandleFlag("1")
        }
        // Choosing No removes every row, so typed links are discarded, and sets the flag to "0".
        // The view model's selected handles are not touched here.
        binding.includeHeader.radioNo.setOnClickListener {
            binding.includeHeader.radioYes.error = null
            binding.includeHeader.radioNo.error = null
            binding.includeHeader.secondText.visibility = View.GONE
            binding.includeHeader.videoLayout.visibility = View.GONE
            binding.includeHeader.addChildText.visibility = View.GONE
            binding.includeHeader.videoLayout.removeAllViews()
            viewModel.setHandleFlag("0")
        }
        binding.includeToolbar.backArrow.setOnClickListener {
            (activity as ComponentActivity?)?.onBackPressed()
        }

        return view
    }

    private fun areVideoLinksValid(): Boolean {
        for (i in 0 until binding.includeHeader.videoLayout.childCount) {
            val videoLinkEdt: EditText =
                binding.includeHeader.videoLayout.getChildAt(i).findViewById(R.id.videoLinkEdt)
            if (videoLinkEdt.text.toString().trim().isEmpty()) {
                return false
            }
            if (!videoLinkEdt.text.startsWith(
                    "www.instagram.com/",
                    ignoreCase = true
                ) && !videoLinkEdt.text.startsWith(
                    "https://www.instagram.com/",
                    ignoreCase = true
                ) && !videoLinkEdt.text.startsWith(
                    "http://www.instagram.com/",
                    ignoreCase = true
                )
            ) {
                return false
            }
            videoLinks.add(i, videoLinkEdt.text.toString().trim())
        }
        return if (!videoLinks[videoLinks.size - 1].startsWith(
                "www.instagram.com/",
                ignoreCase = true
            ) && !videoLinks[videoLinks.size - 1].startsWith(
                "https://www.instagram.com/",
                ignoreCase = true
            ) && !videoLinks[videoLinks.size - 1].startsWith(
                "http://www.instagram.com/",
                ignoreCase = true
            )
        ) {
            false
        } else true
    }

    /**
     * Rows are appended after the existing ones. Each row layout must contain `videoLinkEdt`,
     * because both validators look it up by that id.
     */
    private fun addVideoRow() {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.row_add_video, null)
        binding.includeHeader.videoLayout.addView(view, binding.includeHeader.videoLayout.childCount)
    }

    /**
     * Forwarding is required because `logIn` is called with this fragment, so the login result
     * arrives here. Without it, none of the `FacebookCallback` methods would run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        callbackManager?.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * The approval status reply is handled by `handleVerificationState`.
     */
    private fun refreshProfile() {
        viewModel.checkInstagramDetailApprovalStatus()
    }

    /**
     * Requests the tag list with a user action of "1" and observes its status stream.
     */
    private fun observeTags() {
        val userAction = "1"
        viewModel.getInstagramTags(userAction)
        viewModel.getTagsStatus().observe(viewLifecycleOwner, handleTagsState())
    }

    /**
     * When `getContentIfNotHandled` returns null the observer does nothing. On success the tags
     * are parsed from the first result as `TagsData`. An authentication failure logs the user out
     * through the host.
     */
    private fun handleTagsState(): Observer<Event<Resource<*>>> {
        return Observer<Event<Resource<*>>> { event ->
            val resource = event.getContentIfNotHandled() ?: return@Observer
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()

                    try {
                        // The fresh empty list is installed before `addAll` fills it. If any cast
                        // or `!!` in the parse throws, the list stays empty, the exception is only
                        // logged, and nothing is rendered.
                        viewModel.setTagsList(ArrayList())
                        viewModel.getTagsListValue()!!.addAll(
                            ((resource.data!! as BaseResponse<*>).data!!.result!![0] as TagsData)
                                .tagsList!!
                        )
                        showTagsList()
                    } catch (e: Exception) {
                        Logger.d(e)
                    }
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                Resource.Status.LOADING -> {
                    binding.progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }

    private fun showTagsList() {
        // A new layout manager and adapter are built on every call. The adapter wraps the view
        // model's current tag list, which must be non-null by this point.
        binding.interestsRecyclerView.layoutManager = FlowLayoutManager().apply {
            setAutoMeasureEnabled(true)
        }.maxItemsPerLine(3).removeItemPerLineLimit()
        binding.interestsRecyclerView.adapter =
            TagsAdapter(requireActivity(), viewModel.getTagsListValue()!!)
    }

    /**
     * Three of the streams deliver `Event` wrappers, which are read once through
     * `getContentIfNotHandled`. `getSuccessStatus` delivers a plain `Resource`, so a value the
     * LiveData still holds is processed again when a recreated view registers its observer.
     */
    private fun observeViewModels() {
        viewModel.getUserDetailStatus().observe(viewLifecycleOwner, handleUserState())
        viewModel.getApprovalStatus().observe(viewLifecycleOwner, handleVerificationState())
        viewModel.getSubmitStatus().observe(viewLifecycleOwner, handleNextState())
        viewModel.getSuccessStatus().observe(viewLifecycleOwner, handleTagsResult())
    }

    private fun connectFacebook() {
        // The callback is registered on the shared `LoginManager` each time this runs, before
        // `logIn` starts the flow. Results arrive through `onActivityResult`.
        socialLoginManager?.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // When the granted permissions hold all three names, a blank token is rejected with a
                // toast and the error dialog. When any one is missing, the token is posted with no
                // blank check. instagram_manage_insights is never checked.
                if (loginResult.recentlyGrantedPermissions.contains("instagram_basic") && loginResult.recentlyGrantedPermissions
                        .contains("pages_show_list") && loginResult.recentlyGrantedPermissions
                        .contains("pages_read_engagement")
                ) {
                    if (loginResult.accessToken.token
                            .isNullOrBlank()
                    ) {
                        showMessage("Invalid Token")
                        showErrorDialog()
                    } else {
                        val request = InstagramAuthRequest(
                            accessToken = loginResult.accessToken.token
                        )
                        viewModel.postFbAccessToken(request)
                    }
                } else {
                    val request = InstagramAuthRequest(
                        accessToken = loginResult.accessToken.token
                    )
                    viewModel.postFbAccessToken(request)
                }
            }

            override fun onCancel() {
                // The activity check keeps a cancel that arrives after the fragment is detached
                // from logging out or showing the dialog.
                if (activity != null) {
                    socialLoginManager?.logOut()
                    showErrorDialog()
                }
            }

            override fun onError(exception: FacebookException) {
                Logger.e(exception, "Facebook Connect Exception")
                // An authorization failure only shows a toast, after logOut() when a current
                // token exists. Every other error shows the help dialog.
                when (exception) {
                    is FacebookAuthorizationException -> {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                        showMessage("We were unable to connect your account please try again")
                    }
                    else -> {
                        showErrorDialog()
                    }
                }
            }
        })
        // Passing the fragment rather than the activity routes the result to this fragment's
        // `onActivityResult`.
        socialLoginManager?.logIn(this, listOf(permissions))
    }

    /**
     * On success, the source screen decides whether the host finishes or the bottom layout is
     * filled from the first `UserDetailResult`. The "profile" source with no username falls back
     * to the approval check. Errors and authentication failures toast the message, and an
     * authentication failure also logs out.
     */
    private fun handleUserState(): Observer<Event<Resource<*>>> {
        return Observer<Event<Resource<*>>> { event ->
            val resource = event.getContentIfNotHandled() ?: return@Observer
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    // When the result is missing the cast yields null, and the connect flag is not
                    // updated.
                    val user = (resource.data as BaseResponse<*>?)?.data?.result?.get(0) as UserDetailResult?
                    if (user != null) {
                        viewModel.updateInstagramConnectFlag(user)
                    }
                    // The OK result is set before the source checks, so the calling activity
                    // receives OK even when a branch below returns early.
                    activity?.setResult(Activity.RESULT_OK)
                    if (sourceScreen == "profile") {
                        val data = (resource.data as BaseResponse<*>?)?.data?.result?.get(0) as UserDetailResult?
                        val social = data?.socialProfile
                        // A profile with no linked username goes back to the connect layout.
                        // `handleVerificationState` may then move it to the bottom layout when
                        // approval is still pending.
                        if (social?.instaGramUserName.isNullOrBlank()) {
                            binding.layoutTop.visibility = View.VISIBLE
                            binding.layoutBottom.visibility = View.GONE
                            refreshProfile()
                            return@Observer
                        }
                    }
                    if (sourceScreen == "bottomsheet_instagram_option") {
                        activity?.finish()
                        return@Observer
                    }
                    if (sourceScreen == "bottomsheet_facebook_option") {
                        val data = (resource.data as BaseResponse<*>?)?.data?.result?.get(0) as UserDetailResult?
                        val social = data?.socialProfile
                        // The Facebook bottom-sheet flow finishes the host only when a username
                        // came back. Otherwise it shows the help dialog and stays open.
                        if (social?.instaGramUserName.isNullOrBlank()) {
                            showErrorDialog()
                        } else {
                            activity?.finish()
                        }
                        return@Observer
                    }

                    // Analytics Screen
                    (activity as BaseActivity).analyticsManager.trackEvent("SL_ID")

                    binding.layoutTop.visibility = View.GONE
                    binding.layoutBottom.visibility = View.VISIBLE
                    binding.formLayout.visibility = View.VISIBLE

                    // The private option maps to privacy value "2" and the public option to "1".
                    // The listener is set again on every successful load.
                    binding.genderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                        when (checkedId) {
                            R.id.privateRadioButton -> {
                                viewModel.setPrivacyOption("2")
                            }
                            R.id.publicRadioButton -> {
                                viewModel.setPrivacyOption("1")
                            }
                        }
                    }
                    if (sourceScreen == "profile") {
                        binding.genderTextView.visibility = View.VISIBLE
                        binding.phoneTextView.text = getString(R.string.save)

                        val profile = (resource.data as BaseResponse<*>?)?.data?.result?.get(0) as UserDetailResult?
                        if (profile?.socialProfile?.instaPrivacySettings == "1") {
                            binding.noneRadioButton.performClick()
                        } else {
                            binding.femaleRadioButton.performClick()
                        }
                    }
                    val socialProfile = ((resource.data as BaseResponse<*>?)?.data?.result?.get(0) as UserDetailResult?)?.socialProfile
                    binding.footerTextView.text = socialProfile?.instaGramUserName
                    viewModel.setAccountType(socialProfile?.accountType)
                    // Setting `isChecked` from code does not fire the radios' click listeners. Yes
                    // is therefore shown without the extra row that a tap adds, and the one row is
                    // added just above instead. A creator value other than "1" or "0" leaves both
                    // radios unchanged.
                    if (socialProfile?.isInstaVideoCreator == "1") {
                        viewModel.setHandleFlag("1")
                        addVideoRow()
                        if (socialProfile?.isInstaVideoUrls == null) {
                            viewModel.setSelectedHandles(ArrayList())
                        } else {
                            viewModel.setSelectedHandles(
                                socialProfile?.isInstaVideoUrls as ArrayList<String>)
                        }
                        if (viewModel.getSelectedHandles()!!.size > 0) {
                            binding.includeHeader.radioYes.isChecked = true
                            binding.includeHeader.secondText.visibility = View.VISIBLE
                            binding.includeHeader.videoLayout.visibility = View.VISIBLE
                            binding.includeHeader.addChildText.visibility = View.VISIBLE
                            binding.includeHeader.secondText.text = viewModel.getSelectedHandles()?.size.toString() + " links added"
                        } else {
                            binding.includeHeader.radioNo.isChecked = false
                        }
                    } else if (socialProfile?.isInstaVideoCreator == "0") {
                        binding.includeHeader.radioNo.isChecked = true
                    }
                    // A blank account type falls back to the personal-account label.
                    if (socialProfile?.accountType.isNullOrBlank()) {
                        binding.subtitleTextView.text = getString(R.string.insta_account_personal)
                    } else {
                        binding.subtitleTextView.text = socialProfile?.accountType
                    }
                    // A blank short token is treated as an account linked by upload. The privacy
                    // group is hidden, and one card is chosen in order: the re-upload nudge when
                    // `reUploadInstaProfileImage` starts with "1", otherwise the upgrade card,
                    // hidden for "PROFESSIONAL" account types. In the nudge case the upgrade
                    // card's visibility is left unchanged.
                    if (socialProfile?.fbGraphApiShortAccessToken.isNullOrBlank()) {
                        binding.genderErrorTextView.visibility = View.GONE
                        binding.genderRadioGroup.visibility = View.GONE
                        if (!socialProfile?.reUploadInstaProfileImage.isNullOrEmpty() &&
                            (socialProfile?.reUploadInstaProfileImage)!!.startsWith("1")
                        ) {
                            // Show Nudge
                            binding.includeBio.root.visibility = View.VISIBLE
                            // Joins the nudge title, the follower count and the followers label
                            // with single spaces. A null count prints as "null".
                            binding.includeBio.nudgeTitleText.text =
                                resources.getString(R.string.instagram_nudge_title) + " " + socialProfile?.instaFollowersCount + " " + resources.getString(
                                    R.string.all_followers
                                )
                        } else if (socialProfile?.accountType?.startsWith("PROFESSIONAL") == true) {
                            binding.includeStatus.root.visibility = View.GONE
                        } else {
                            binding.includeStatus.root.visibility = View.VISIBLE
                        }
                        binding.includeHeader.root.visibility = View.VISIBLE
                    } else {
                        binding.genderRadioGroup.visibility = View.GONE
                        binding.genderErrorTextView.visibility = View.GONE

                        // Show Nudge
                        if (!socialProfile?.reUploadInstaProfileImage.isNullOrEmpty() &&
                            socialProfile?.isFBTokenRefreshRequired == "1"
                        ) {
                            binding.includeDate.root.visibility = View.VISIBLE
                            val expiredTime = socialProfile?.fbGraphApiTokenExpiredTime
                            // The expiry time is stored in seconds and compared with the current
                            // time in milliseconds. For example, "90" becomes 90000 ms. A value
                            // that is not numeric makes `toLong` throw.
                            if (!expiredTime.isNullOrEmpty() &&
                                Calendar.getInstance().timeInMillis > expiredTime.toLong() * 1000
                            ) {
                                binding.includeDate.expirationLabel.text = getString(R.string.fb_token_expired)
                            } else {
                                binding.includeDate.expirationLabel.text = getString(R.string.fb_token_text)
                            }
                        } else {
                            binding.includeDate.root.visibility = View.GONE
                        }
                    }
                }
                // The server message is shown as a toast, and the screen stays in its current
                // layout.
                Resource.Status.ERROR -> {
                    binding.progressBar.hideProgressBar()
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                Resource.Status.LOADING -> {
                    binding.progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.progressBar.hideProgressBar()
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Acts only when `instaHandleApprovalPending` is "1": it shows the bottom layout with a
     * pending subtitle and hides the form. Otherwise the connect layout set by `refreshProfile`'s
     * caller remains. The privacy and video-creator setup repeats the one in `handleUserState`.
     */
    private fun handleVerificationState(): Observer<Event<Resource<*>>> {
        return Observer<Event<Resource<*>>> { event ->
            val resource = event.getContentIfNotHandled() ?: return@Observer
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()

                    val socialProfile = ((resource.data as BaseResponse<*>?)?.data?.result?.get(0) as UserDetailResult?)?.socialProfile
                    if (socialProfile?.instaHandleApprovalPending == "1") {
                        // Analytics Screen
                        (activity as BaseActivity).analyticsManager.trackEvent("SL_ID")

                        binding.layoutTop.visibility = View.GONE
                        binding.layoutBottom.visibility = View.VISIBLE
                        binding.genderRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                            when (checkedId) {
                                R.id.privateRadioButton -> {
                                    viewModel.setPrivacyOption("2")
                                }
                                R.id.publicRadioButton -> {
                                    viewModel.setPrivacyOption("1")
                                }
                            }
                        }
                        binding.subtitleTextView.text = getString(R.string.verification_pending)
                        binding.formLayout.visibility = View.GONE

                        if (sourceScreen == "profile") {
                            binding.genderTextView.visibility = View.VISIBLE
                            binding.phoneTextView.text = getString(R.string.save)

                            if (socialProfile?.instaPrivacySettings == "1") {
                                binding.noneRadioButton.performClick()
                            } else {
                                binding.femaleRadioButton.performClick()
                            }
                        }

                        binding.footerTextView.text = socialProfile?.instaGramUserName
                        viewModel.setAccountType(socialProfile?.accountType)
                        binding.includeHeader.root.visibility = View.VISIBLE

                        // As in the user-detail handler, the radios are set from code, so their
                        // click listeners do not run, and exactly one empty row is added here.
                        if (socialProfile?.isInstaVideoCreator == "1") {
                            viewModel.setHandleFlag("1")
                            addVideoRow()

                            if (socialProfile?.isInstaVideoUrls == null) {
                                viewModel.setSelectedHandles(ArrayList())
                            } else {
                                viewModel.setSelectedHandles(
                                    socialProfile?.isInstaVideoUrls as ArrayList<String>)
                            }

                            if (viewModel.getSelectedHandles()!!.size > 0) {
                                binding.includeHeader.radioYes.isChecked = true
                                binding.includeHeader.secondText.visibility = View.VISIBLE
                                binding.includeHeader.videoLayout.visibility = View.VISIBLE
                                binding.includeHeader.addChildText.visibility = View.VISIBLE
                                binding.includeHeader.secondText.text =
                                    viewModel.getSelectedHandles()?.size.toString() + " links added"
                            } else {
                                binding.includeHeader.radioNo.isChecked = false
                            }

                        } else if (socialProfile?.isInstaVideoCreator == "0") {
                            binding.includeHeader.radioNo.isChecked = true
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.hideProgressBar()
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                Resource.Status.LOADING -> {
                    binding.progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.progressBar.hideProgressBar()
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The Next analytics event fires when loading starts, so it is tracked once for each
     * submission the view model begins. On success the host's back handling closes the screen.
     */
    private fun handleNextState(): Observer<Event<Resource<*>>> {
        return Observer<Event<Resource<*>>> { event ->
            val resource = event.getContentIfNotHandled() ?: return@Observer
            when (resource.status) {
                Resource.Status.LOADING -> {
                    (activity as BaseActivity).analyticsManager.trackEvent("CTA_ID_Next")
                    binding.progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.SUCCESS -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity?)?.onBackPressed()
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.hideProgressBar()
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.progressBar.hideProgressBar()
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }

    /**
     * On a success whose body has status "failure", the server's reason is shown and the user
     * detail is not reloaded. Any other success reloads it. In both cases the tags are then
     * rendered from the cache, or fetched when the cache is null or empty.
     */
    private fun handleTagsResult(): Observer<Resource<*>> {
        return Observer<Resource<*>> { state ->
            when (state.status) {
                Resource.Status.SUCCESS -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    if ((state.data as BaseSuccessResponse?)?.status == "failure") {
                        showMessage((state.data as BaseSuccessResponse).reason)
                    } else {
                        viewModel.getUserDetail()
                    }
                    if (viewModel.getTagsListValue() != null && !viewModel.getTagsListValue()!!.isEmpty()) {
                        showTagsList()
                    } else {
                        observeTags()
                    }
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.hideProgressBar()
                    Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                Resource.Status.LOADING -> {
                    binding.progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.progressBar.hideProgressBar()
                    Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {
                }
            }
        }
    }


    /**
     * The upload activity's result is handled by `uploadLauncher`.
     */
    private fun launchUploadProfile() {
        val launchIntent = Intent(activity, UploadInstagramProfileActivity::class.java)
        uploadLauncher.launch(launchIntent)
    }

    private fun collectVideoLinks(): Boolean {
        videoLinks.clear()
        for (i in 0 until binding.includeHeader.videoLayout.childCount) {
            val videoLinkEdt: EditText =
                binding.includeHeader.videoLayout.getChildAt(i).findViewById(R.id.videoLinkEdt)
            if (!videoLinkEdt.text.startsWith(
                    "www.instagram.com/",
                    ignoreCase = true
                ) && !videoLinkEdt.text.startsWith(
                    "https://www.instagram.com/",
                    ignoreCase = true
                ) && !videoLinkEdt.text.startsWith(
                    "http://www.instagram.com/",
                    ignoreCase = true
                )
            ) {
                continue
            } else {
                videoLinks.add(videoLinkEdt.text.toString().trim())
            }
        }

        if (binding.includeHeader.radioYes.isChecked && videoLinks.size == 0) {
            return false
        }

        for (i in videoLinks.indices) {
            // Each typed link is appended to selectedHandles.
            viewModel.setSelectedHandles(viewModel.getSelectedHandles()!!.plus(videoLinks[i]) as ArrayList<String>)
        }

        return true
    }

    /**
     * Passes the navigation `campaignId` argument, or 0 when it is absent, to the dialog. With no
     * arguments the dialog gets an empty bundle. Nothing is shown when the fragment is detached.
     */
    private fun showErrorDialog() {
        val instagramConnectErrorDialog = InstagramConnectErrorDialogFragment()
        val args = Bundle()
        arguments?.let {
            args.putInt("campaignId", it.getInt("campaignId", 0))
        }
        instagramConnectErrorDialog.arguments = args
        activity?.supportFragmentManager?.let { instagramConnectErrorDialog.show(it, "Get Help") }
    }

    /**
     * Dropping the binding keeps the destroyed view hierarchy from being held. Callbacks that
     * touch `binding` after this point throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
