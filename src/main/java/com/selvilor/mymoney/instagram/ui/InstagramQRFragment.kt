/*
 * Lets the user pick an Instagram QR screenshot, uploads it as a multipart POST, then watches a
 * Firebase Realtime Database node named by the returned upload id and routes to a follow-up screen
 * once the OCR result arrives. The picker callback calls uploadScreenshot. Its success handler
 * builds databaseRef and attaches ocrListener, whose snapshots drive handleOcrSnapshot. The text
 * on userNameText doubles as state: onRetryClick reads it to choose between retrying and moving
 * on, and retryCount caps the retries. Two view-model observers handle upload results and a
 * chained approval check, and getBinding throws until onCreateView has assigned the binding.
 */
package com.selvilor.mymoney.instagram.ui

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel
import com.selvilor.mymoney.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.InstagramUploadBinding
import app.navigation2.setNotTouchable as disableTouch
import app.navigation2.clearNotTouchable as enableTouch
import app.navigation2.hideProgressBar as hide
import app.navigation2.navigateIfCurrentDestination as navigateTo
import app.navigation2.showProgressBar as show
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import app.ocr.OcrData
import org.json.JSONObject
import app.data.Resource
import timber.log.Timber
import event.Event

@AndroidEntryPoint
class InstagramQRFragment : Hilt_InstagramQRFragment() {

    /**
     * Assigned once in onCreateView and read through getBinding, which asserts it is non-null.
     */
    private var binding: InstagramUploadBinding? = null
    val args: InstagramQRFragmentArgs by navArgs()
    private val uploadViewModel: UploadInstagramProfileViewModel by viewModels()
    private val connectViewModel: ConnectInstagramViewModel by viewModels()
    private val splashViewModel: SplashViewModel by viewModels()

    /**
     * The last decoded snapshot; navigateToDetails receives it once the OCR result is complete and
     * valid.
     */
    private var ocrResult: OcrData? = null
    /**
     * Counts reupload taps; once it reaches 2, failures show the give-up text and the confirm
     * label instead of another reupload.
     */
    private var retryCount = 0
    /**
     * The node for the current upload's OCR result. It is rebuilt for each upload and detached on
     * retry and in onDestroy.
     */
    private var databaseRef: DatabaseReference? = null
    /**
     * The id from the upload response, used as the last segment of the database path.
     */
    private var uploadId: String? = null

    // ActivityResultLauncher for picking image from gallery
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            // A null uri means the picker was dismissed, so nothing happens. Exceptions thrown
            // while starting the upload are logged instead of crashing the screen.
            try {
                uploadScreenshot(uri.toString())
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
    }

    // ValueEventListener for Firebase OCR results
    private var ocrListener: ValueEventListener? = object : ValueEventListener {
        // Firebase calls this once with the current value when the listener is attached and again
        // on every change, so each state of the node passes through handleOcrSnapshot.
        override fun onDataChange(snapshot: DataSnapshot) {
            handleOcrSnapshot(snapshot)
        }
        override fun onCancelled(error: DatabaseError) {}
    }

    // --- UI Click Handlers ---
    private fun onUploadClick(view: View) {
        (activity as com.selvilor.mymoney.base.BaseActivity).analyticsManager.trackEvent("CTA_IG_QR_Upload")
        pickImage()
    }
    /**
     * Ends the host activity with RESULT_OK instead of navigating within the graph.
     */
    private fun onCloseClick(view: View) {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
    private fun onNoOpClick(view: View) {}
    private fun onScrollToBottomClick(view: View) {
        // Posting defers the scroll until pending layout passes finish, so fullScroll measures the
        // final content height.
        getBinding().scrollView.post { scrollToBottom() }
    }
    private fun scrollToBottom() {
        getBinding().scrollView.fullScroll(ScrollView.FOCUS_DOWN)
    }
    private fun onGetHelpClick(view: View) {
        (activity as com.selvilor.mymoney.base.BaseActivity).analyticsManager.trackEvent("CTA_IG_QR_GetHelp")
        val fragment = com.selvilor.mymoney.common.GetHelpDialogFragment()
        // The dialog gets fixed arguments here, not values from this screen's navigation args.
        val bundle = bundleOf("campaignId" to 0, "campaignName" to null)
        fragment.arguments = bundle
        // If the fragment is detached, activity is null and the elvis returns before the dialog is
        // shown.
        fragment.show(
            activity?.supportFragmentManager ?: return,
            "Get Help"
        )
    }
    private fun onRetryClick(view: View) {
        // The branch depends on the button's current text. Every place that sets
        // confirmButton.text must keep using R.string.reupload for the retry path, or taps will
        // move on to the campaign-type video instead.
        if (getBinding().userNameText.text == getString(R.string.reupload)) {
            // Worked trace: the first invalid QR shows reupload, and a tap raises the count to 1;
            // a second failure shows reupload again, and a tap raises it to 2; a third failure
            // shows confirm, so the next tap takes the else branch.
            retryCount++
            getBinding().container.visibility = View.GONE
            getBinding().bottomActionLayout.visibility = View.GONE
            // The listener is detached from the old node before the reference is cleared, so the
            // earlier upload's results stop arriving.
            ocrListener?.let { listener -> databaseRef?.removeEventListener(listener) }
            databaseRef = null
        } else {
            // Reached for any other button text, such as confirm after the retry cap. It carries
            // the campaign type from the navigation args.
            val action = InstagramFlowDirections2.showCampaignTypeOnboardingVideo(args.campaignType)
            navigateTo(action)
        }
    }
    private fun onSkipClick(view: View) {
        (activity as com.selvilor.mymoney.base.BaseActivity).analyticsManager.trackEvent("CTA_skip_both_IGC_QR")
        // Skip always passes "review", not args.campaignType.
        val action = InstagramFlowDirections2.showCampaignTypeOnboardingVideo("review")
        navigateTo(action)
    }

    // --- Logic Functions ---
    private fun pickImage() {
        // Restricts the picker to image MIME types.
        imagePicker.launch("image/*")
    }
    private fun navigateToDetails(fetchingData: OcrData?) {
        (activity as com.selvilor.mymoney.base.BaseActivity).analyticsManager.trackEvent("SL_IG_QR_Details")
        // The only caller reaches this with a non-null followers value. A null one would be passed
        // as the string "null", because toString on a nullable value yields that.
        val action = InstagramFlowDirections2.launchConfirmIgDetails(
            fetchingData?.result?.acc_name,
            fetchingData?.result?.name,
            fetchingData?.result?.followers.toString(),
            fetchingData?.result?.account_type,
            fetchingData?.result?.image_url,
            fetchingData?.result?.source,
            fetchingData?.result?.privacy_status,
            args.campaignType,
            "onboarding"
        )
        navigateTo(action)
    }
    private fun loadQrImage() {
        // Plays the raw QR resource as an animated GIF in imageView.
        Glide.with(this)
            .asGif()
            .load(R.raw.qr_code)
            .into(getBinding().imageView)
    }
    private fun observeViewModels() {
        // Both observers are bound to the view lifecycle, so they stop delivering when the view is
        // destroyed.
        connectViewModel.getApprovalStatus().observe(viewLifecycleOwner) { event ->
            onConnectStateChanged(event)
        }
        // An upload SUCCESS chains into connectViewModel.checkInstagramDetailApprovalStatus, whose
        // result comes back through the observer above.
        uploadViewModel.result.observe(viewLifecycleOwner) { event ->
            onUploadStateChanged(event)
        }
    }
    private fun onConnectStateChanged(event: Event<out Resource<*>>) {
        // A null from getContentIfNotHandled skips the whole block.
        event.getContentIfNotHandled()?.let { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // LOADING shows loadBar and blocks touches; each of the other three handled
                    // statuses hides it and restores touches.
                    getBinding().loadBar.show()
                    (activity as AppCompatActivity).disableTouch()
                }
                Resource.Status.SUCCESS -> {
                    getBinding().loadBar.hide()
                    (activity as AppCompatActivity).enableTouch()
                    // Only the first result entry is read. A pending-approval flag of "1" marks Instagram
                    // connected; any other value, including null, shows the retry message.
                    val string = (resource.data as BaseResponse<UserDetailResult>?)
                        ?.data?.result?.get(0)
                        ?.socialProfile?.instaHandleApprovalPending
                    if (string == "1") {
                        splashViewModel.setOnboardingInstaAddedFlag(true)
                        // This call passes 1 as the second argument, while the low-follower OCR
                        // path passes 0 to the same direction.
                        val action = InstagramFlowDirections2.showLessFollowers("onboarding", 1)
                        navigateTo(action)
                    } else {
                        showMessage("Instagram handle couldn't be updated. Please try again")
                    }
                }
                Resource.Status.ERROR -> {
                    getBinding().loadBar.hide()
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).enableTouch()
                }
                // Besides the ERROR handling, this status also logs the user out through
                // BaseActivity.
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    getBinding().loadBar.hide()
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).enableTouch()
                    (activity as com.selvilor.mymoney.base.BaseActivity).logout()
                }
                else -> {}
            }
        }
    }
    /**
     * Drives loadProgress rather than loadBar, which the upload and OCR steps use.
     */
    private fun onUploadStateChanged(event: Event<out Resource<*>>) {
        event.getContentIfNotHandled()?.let { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    getBinding().loadProgress.hide()
                    (activity as AppCompatActivity).enableTouch()
                    connectViewModel.checkInstagramDetailApprovalStatus()
                }
                Resource.Status.ERROR -> {
                    getBinding().loadProgress.hide()
                    // ERROR also hides the processing container before showing the message.
                    getBinding().container.visibility = View.GONE
                    showMessage(resource.message)
                    (activity as AppCompatActivity).enableTouch()
                }
                Resource.Status.LOADING -> {
                    getBinding().loadProgress.show()
                    (activity as AppCompatActivity).disableTouch()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    getBinding().loadProgress.hide()
                    showMessage(resource.message)
                    (activity as AppCompatActivity).enableTouch()
                    (activity as com.selvilor.mymoney.base.BaseActivity).logout()
                }
                else -> {}
            }
        }
    }
    /**
     * Decision order for a complete result: a missing name or follower count keeps the user on
     * this screen; privacy_status "0" goes to the private-account screen; fewer than 500 followers
     * goes to the low-follower screen; anything else goes to the details screen.
     */
    private fun handleOcrSnapshot(snapshot: DataSnapshot) {
        try {
            val ocrData = snapshot.getValue(OcrData::class.java)
            ocrResult = ocrData
            if (ocrData?.status == "complete") {
                // The bottom text switches to the personal-account message only when account_type
                // is "personal"; otherwise it keeps whatever it showed before.
                if (ocrData?.result?.acc_name.isNullOrBlank() || ocrData?.result?.followers == null) {
                    if (ocrData?.result?.account_type.equals("personal")) {
                        getBinding().bottomActionText.text = getString(R.string.ig_personal_account_detected)
                    }
                    getBinding().bottomActionLayout.visibility = View.VISIBLE
                    return
                } else if (ocrData?.result?.privacy_status.equals("0")) {
                    // Handle private account scenario
                    val action = InstagramFlowDirections2.showInstagramPrivateAccount("onboarding")
                    navigateTo(action)
                    return
                } else if ((ocrData?.result?.followers ?: 0) < 500) {
                    val action = InstagramFlowDirections2.showLessFollowers("onboarding", 0)
                    navigateTo(action)
                    return
                } else {
                    navigateToDetails(ocrResult)
                    return
                }
            } else if (ocrData?.status == "inprogress") {
                // Progress stages: the upload fills 0–50, 60 is set once the node is attached, and
                // 90 while OCR runs.
                getBinding().loadBar.progress = 90
            } else {
                // Any status other than complete or inprogress, including a null snapshot, is
                // treated as a failure.
                getBinding().loadBar.visibility = View.GONE
                // The messages are matched as exact strings. A message that matches neither leaves
                // the button and bottom texts unchanged but still shows the panel.
                if (ocrData?.message.equals("Not buisness account")) {
                    getBinding().bottomActionText.text = getString(R.string.ig_personal_account_detected)
                    getBinding().userNameText.text = getString(R.string.confirm)
                } else if (ocrData?.message.equals("Please upload valid Instagram QR image")) {
                    // Uses the same cap as the upload-failure paths, so the label and text shown
                    // here follow the same retry sequence.
                    if (retryCount < 2) {
                        getBinding().userNameText.text = getString(R.string.reupload)
                        getBinding().bottomActionText.text = getString(R.string.upload_valid_qr)
                    } else {
                        getBinding().bottomActionText.text = getString(R.string.unable_to_read_qr)
                        getBinding().userNameText.text = getString(R.string.confirm)
                    }
                }
                getBinding().bottomActionLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Decoding or view errors are only logged, so the screen stays in its current state.
            Timber.d(e)
        }
    }

    fun getBinding(): InstagramUploadBinding {
        // Throws NullPointerException if called before onCreateView assigns the binding.
        return binding!!
    }

    /**
     * Does nothing after onDestroy has cleared ocrListener, or while databaseRef is still null.
     */
    fun attachOcrListener() {
        val listener = ocrListener
        if (listener != null) {
            // Because the current value is delivered on attach, a result that finished before the
            // listener was added is still handled.
            databaseRef?.addValueEventListener(listener)
        }
    }

    /**
     * filePath is the content uri string from the picker, not a filesystem path.
     */
    fun uploadScreenshot(filePath: String) {
        // Update UI to show upload/processing state
        getBinding().container.visibility = View.VISIBLE
        getBinding().loadBar.visibility = View.VISIBLE
        getBinding().userLocationText.text = "Step 1/2"
        getBinding().footerTextTwo.text = "Uploading screenshot"

        MultipartUploadRequest(
            requireContext(),
            "https://api.app.example/v1/instagram/qrcode/"
        )
            .setMethod("POST")
            .addFileToUpload(filePath, "file", "pp.png", "image/png")
            .subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
                    // Upload completed
                }

                override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                    try {
                        getBinding().bottomActionLayout.visibility = View.GONE
                        getBinding().loadBar.visibility = View.VISIBLE
                        // Expects a body with data.id. Bad JSON or a missing key throws
                        // JSONException, which lands in the catch below and shows the retry
                        // message.
                        val json = JSONObject(serverResponse.bodyString)
                        val data = json.getJSONObject("data")
                        uploadId = data.getString("id")
                        getBinding().userLocationText.text = "Step 2/2"
                        getBinding().footerTextTwo.text = "Processing Instagram screenshot"
                        getBinding().loadBar.progress = 60

                        // The node path comes from the server's upload id. Any earlier reference is
                        // detached and cleared first, so each upload listens on its own node.
                        ocrListener?.let { listener -> databaseRef?.removeEventListener(listener) }
                        databaseRef = null
                        if (databaseRef == null) {
                            // The child path is keyed by the upload id, so each upload reads only
                            // its own result.
                            databaseRef =
                                FirebaseDatabase.getInstance("https://db.app.example/")
                                    .reference
                                    .child("instagram_ocr/$uploadId")
                        }
                        attachOcrListener()
                    } catch (e: Exception) {
                        Timber.d(e)
                        // A malformed success response uses the same two-retry cap as the OCR
                        // invalid-QR path.
                        if (retryCount < 2) {
                            getBinding().userNameText.text = getString(R.string.reupload)
                            getBinding().bottomActionText.text = getString(R.string.upload_valid_qr)
                        } else {
                            getBinding().userNameText.text = getString(R.string.confirm)
                            getBinding().bottomActionText.text = getString(R.string.unable_to_read_qr)
                        }
                        getBinding().bottomActionLayout.visibility = View.VISIBLE
                    }
                }

                override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                    // Update progress bar
                    getBinding().loadBar.progress = (uploadInfo.progressPercent / 2)
                }

                override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                    // Network or server failures show the same retry-or-confirm choice as an
                    // unreadable QR.
                    if (retryCount < 2) {
                        getBinding().userNameText.text = getString(R.string.reupload)
                        getBinding().bottomActionText.text = getString(R.string.upload_valid_qr)
                    } else {
                        getBinding().userNameText.text = getString(R.string.confirm)
                        getBinding().bottomActionText.text = getString(R.string.unable_to_read_qr)
                    }
                    getBinding().bottomActionLayout.visibility = View.VISIBLE
                }

                // Left empty, so an upload that finishes while this view isn't observing shows no
                // result.
                override fun onCompletedWhileNotObserving() {
                }
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated through DataBinding and assigned before any getBinding call below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_instagram_qr, container, false)
        val root = binding!!.root
        loadQrImage()


        // --- Conditional UI for Onboarding Flow ---
        if(activity?.intent?.getBooleanExtra("isOnBoardingFlow", false)!!){
            // Both branches hide Get Help and set the same text; only the close button's
            // visibility differs.
            binding!!.bottomFooterText.visibility = View.GONE // Hide 'Get Help' button
            getBinding().editImage.visibility = View.VISIBLE // Show close button
            binding!!.cityText.text = getString(R.string.all_share_your_qr_screenshot)
        }else{
            getBinding().bottomFooterText.visibility = View.GONE // Hide 'Get Help' button
            getBinding().editImage.visibility = View.GONE // Hide close button
            getBinding().cityText.text = getString(R.string.all_share_your_qr_screenshot) // Show general message
        }

        // --- Initial UI State ---
        binding!!.sectionTitleText.visibility = View.GONE
        // --- Set all click listeners ---
        binding!!.userPhoneNumberText.setOnClickListener { onUploadClick(it) }
        // The close button is wired in both flows but made visible only in the onboarding flow.
        binding!!.editImage.setOnClickListener { onCloseClick(it) }
        binding!!.sectionTitleText.setOnClickListener { onNoOpClick(it) }
        // Tapping the card scrolls the page down to the action area.
        binding!!.cardView.setOnClickListener { onScrollToBottomClick(it) }
        binding!!.bottomFooterText.setOnClickListener { onGetHelpClick(it) }
        // This one button handles both reupload and continue; onRetryClick branches on its current
        // text.
        binding!!.userNameText.setOnClickListener { onRetryClick(it) }
        getBinding().userEmailText.setOnClickListener { onSkipClick(it) }


        // Skip is made visible only when the campaign type is "both"; any other value leaves it as
        // the layout defines it.
        if (args.campaignType.equals("both")) { // Check skip flow from args
            getBinding().userEmailText.visibility = View.VISIBLE // Show skip button
        }


        // Called on every view creation, so observers are registered again each time the view is
        // recreated.
        observeViewModels()
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching before clearing stops further snapshots from reaching handleOcrSnapshot.
        // Nulling ocrListener also makes later attachOcrListener calls no-ops.
        ocrListener?.let { listener -> databaseRef?.removeEventListener(listener) }
        ocrListener = null
        databaseRef = null
    }

    override fun onResume() {
        // Records the screen-view event on every resume, not only on first display.
        super.onResume()
        (activity as com.selvilor.mymoney.base.BaseActivity).analyticsManager.trackEvent("SL_IG_QR")
    }
}
