/*
 * Connects a social profile during onboarding, either by reading a profile screenshot or by taking
 * a typed handle. For a screenshot, the image comes from the picker or a rendered sample view,
 * uploadScreenshot posts it as multipart, and the returned record id selects an instagram_ocr node
 * in Firebase Realtime Database. snapshotListener watches that node, and handleOcrSnapshot routes
 * on its status, privacy flag and follower count to a navigation target or to manual input. A
 * typed handle goes through uploadViewModel; its success triggers the approval check on
 * connectViewModel, whose result decides the next screen. The progress bar shows the upload from 0
 * to 50, then 60 once the upload has returned and 90 while the record reads "inprogress".
 * onDestroy detaches the database listener.
 */
package com.selvilor.mymoney.instagram.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.DetailsBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel
import com.selvilor.mymoney.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.data.Resource.Status
import event.Event
import com.selvilor.mymoney.network.auth.UserDetailResult
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import logging.Logger
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import app.ocr.OcrData
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

@AndroidEntryPoint
class OcrFragment : Hilt_OcrFragment() {
    /**
     * Holds the "data.id" read from the upload response, and it forms the database path
     * instagram_ocr/<recordId>.
     */
    private var recordId: String? = null
    /**
     * Set in onCreateView and never cleared here, so getBinding throws a NullPointerException only
     * if it is used before the view is first inflated.
     */
    private var binding: DetailsBinding? = null
    /**
     * Points at the node of the current upload's record; a later upload replaces it, and onDestroy
     * sets it to null.
     */
    private var databaseReference: DatabaseReference? = null
    /**
     * Holds the latest deserialized snapshot, or null when the node has no value.
     */
    private var ocrResponse: OcrData? = null
    /**
     * Overwritten only by a non-blank account_type from a "complete" result whose edit_profile is
     * true.
     */
    private var accountType: String = "PERSONAL"

    /**
     * campaignType selects the QR direction, is passed on to the result screen, and shows the skip
     * option when it is "both".
     */
    val args: OcrFragmentArgs by navArgs()
    private val uploadViewModel: UploadInstagramProfileViewModel by viewModels()
    private val connectViewModel: ConnectInstagramViewModel by viewModels()
    private val splashViewModel: SplashViewModel by viewModels()

    /**
     * Kept nullable so onDestroy can detach it and drop it. The same instance is reused for every
     * upload, so removing it from the old reference before re-adding leaves a single registration.
     * Firebase calls onDataChange once with the current value and again on every change.
     */
    private var snapshotListener: ValueEventListener? = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            handleOcrSnapshot(dataSnapshot)
        }

        override fun onCancelled(databaseError: DatabaseError) {
        }
    }

    /**
     * Every earlier image in filesDir/images is deleted first.
     */
    private fun saveViewAsImage(viewToSave: View, name: String): Bitmap? {
        // Only direct children of the images folder are deleted; subfolders are not walked.
        val file = File(viewToSave.context.filesDir, "images")
        if (file.isDirectory) {
            // list() returns null when the path is not a directory or cannot be read, and then
            // nothing is deleted.
            val children: Array<String>? = file.list()
            if (children != null) {
                for (i in children.indices) {
                    File(file, children[i]).delete()
                }
            }
        }
        var bitmap: Bitmap? = null
        // createBitmap throws if the view's width or height is 0, which is the case before the
        // view has been laid out.
        bitmap = Bitmap.createBitmap(viewToSave.width, viewToSave.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = viewToSave.background
        // JPEG has no alpha, so the view's background, or white if it has none, is painted first
        // to fill transparent pixels.
        if (background != null) background.draw(canvas) else canvas.drawColor(Color.WHITE)
        viewToSave.draw(canvas)
        val fileImage = File(viewToSave.context.filesDir, "images")

        // A failure of mkdirs is only logged; the write that follows then fails and lands in the
        // FileNotFoundException catch.
        if (!fileImage.exists()) {
            if (!fileImage.mkdirs()) {
                Log.e("TravellerLog :: ", "Problem creating Image folder")
            }
        }
        try {
            // For name "x" this gives filesDir/images/x.jpg, the same path the sample click
            // handlers rebuild by hand.
            val path =
                viewToSave.context.filesDir.toString() + File.separator + "images" + File.separator + name + ".jpg"
            // use closes the stream even if compress throws; 95 is the JPEG quality.
            FileOutputStream(path).use { fOut ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fOut)
            }
        } catch (e: FileNotFoundException) {
            Logger.d(e)
        }

        // The bitmap is returned even when writing the file failed.
        return bitmap
    }

    /**
     * Asserts non-null, so calls made before onCreateView throw a NullPointerException.
     */
    fun getBinding(): DetailsBinding = binding!!

    /**
     * Logs the tap and opens the picker; the chosen image arrives later in onImagePicked.
     */
    private fun onUploadClick(v: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IGC_PS_upload")
        launchImagePicker()
    }

    /**
     * isNotBlank rejects empty and whitespace-only input. The outcome arrives through
     * uploadViewModel.result in observeUploadState, not as a return value.
     */
    private fun onManualSubmitClick(v: View) {
        if (getBinding().inputEditText.text.toString().isNotBlank()) {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_IGC_Man")
            uploadViewModel.sendInstagramHandleForApproval(
                getBinding().inputEditText.text.toString(),
            )
        } else {
            showError("Please enter a valid Instagram handle")
        }
    }

    private fun onNavigateClick(view: View) {
        navigateIfCurrentDestination(
            this,
            InstagramOcrQrDirections.launchQR(args.campaignType)
        )
    }

    /**
     * The view wired to this handler is made visible only when campaignType is "both".
     */
    private fun onSkipClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_skip_both_IGC_PS")
        navigateIfCurrentDestination(
            this,
            InstagramOcrQrDirections.showCampaignTypeOnboardingVideo("review")
        )
    }

    /**
     * Hides both the upload footer and the manual-input layout.
     */
    private fun onHideBannersClick(view: View) {
        getBinding().footerLayout.visibility = View.GONE
        getBinding().rootLayout.visibility = View.GONE
    }

    private fun onScrollDownClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IGC_PS_SCR")
        // post runs the scroll after pending layout passes, so fullScroll sees the final height of
        // the content.
        getBinding().scrollView.post {
            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        getBinding().scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun onOpenInstagramClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IGC_PS_IG")
        val uri = Uri.parse("http://instagram.com/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Prefer the Instagram app, fall back to any viewer
        intent.setPackage("com.instagram.android")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/")))
        }
    }

    /**
     * Renders backImageView to images/uploadSampleImage.jpg, then uploads that file through the
     * same path a picked image takes.
     */
    private fun onSampleUploadClick(view: View) {
        saveViewAsImage(getBinding().backImageView, "uploadSampleImage")
        val path = getBinding().backImageView.context.filesDir.toString() + File.separator + "images" + File.separator + "uploadSampleImage.jpg"
        uploadScreenshot(File(path).absolutePath)
    }

    /**
     * Same as the sample upload, but renders firstLabelTextView to uploadFailSampleImage.jpg.
     */
    private fun onFailSampleClick(view: View) {
        saveViewAsImage(getBinding().firstLabelTextView, "uploadFailSampleImage")
        val path = getBinding().firstLabelTextView.context.filesDir.toString() + File.separator + "images" + File.separator + "uploadFailSampleImage.jpg"
        uploadScreenshot(File(path).absolutePath)
    }

    /**
     * Shows the footer as well as the manual-input layout.
     */
    private fun onManualEntryClick(view: View) {
        binding!!.footerLayout.visibility = View.VISIBLE
        showManualInput()
    }

    /**
     * Registered as a property initializer, which runs while the fragment is created, as the
     * Activity Result API requires. The uri is null when the user cancels.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onImagePicked(uri)
    }

    private fun launchImagePicker() {
        imagePicker.launch("image/*")
    }

    private fun onImagePicked(uri: Uri?) {
        // A cancelled pick does nothing; otherwise the content URI string itself is passed as the
        // upload path.
        if (uri != null) {
            try {
                uploadScreenshot(uri.toString())
            } catch (ignored: Exception) {
                Logger.d(ignored)
            }
        }
    }

    /**
     * Logs an event each time it runs, so every failed path that ends here logs it again.
     */
    private fun showManualInput() {
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IGC_Man")
        binding!!.rootLayout.visibility = View.VISIBLE
    }

    /**
     * Kotlin's toString on a nullable gives the text "null" when followers is null, while a value
     * of 1200 becomes "1200".
     */
    private fun navigateToResult(ocrData: OcrData?) {
        navigateIfCurrentDestination(
            this,
            InstagramFlowDirections2.launchConfirmIgDetails(
                ocrData?.result?.acc_name,
                ocrData?.result?.name,
                ocrData?.result?.followers.toString(),
                ocrData?.result?.account_type,
                ocrData?.result?.image_url,
                ocrData?.result?.source,
                ocrData?.result?.privacy_status,
                args.campaignType,
                from = "onboarding"
            )
        )
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again on each onCreateView.
     */
    private fun observeViewModels() {
        connectViewModel.getApprovalStatus().observe(viewLifecycleOwner) { event ->
            observeConnectState(event)
        }
        uploadViewModel.result.observe(viewLifecycleOwner) { event ->
            observeUploadState(event)
        }
    }

    private fun observeConnectState(event: Event<Resource<BaseResponse<UserDetailResult>>>) {
        (event.getContentIfNotHandled() as Resource<*>?)?.let {
            when (it.status) {
                Status.LOADING -> {
                    // LOADING blocks touches on the activity; each of the SUCCESS, ERROR and
                    // AUTHENTICATION_FAILURE branches clears the block again.
                    showProgressBar(getBinding().firstProgressBar)
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Status.SUCCESS -> {
                    hideProgressBar(getBinding().firstProgressBar)
                    (activity as AppCompatActivity).clearNotTouchable()
                    // Reads instaHandleApprovalPending from the first result entry.
                    val response = it.data as BaseResponse<UserDetailResult>?
                    val status = response?.data?.result?.get(0)?.socialProfile?.instaHandleApprovalPending
                    // Only the exact string "1" sets the onboarding flag and opens
                    // showLessFollowers with 1, where the OCR path passes 0. Any other value, null
                    // included, shows the error.
                    if (status == "1") {
                        splashViewModel.setOnboardingInstaAddedFlag(true)
                        navigateIfCurrentDestination(
                            this,
                            InstagramFlowDirections2.showLessFollowers(
                                "onboarding",
                                1
                            )
                        )
                    } else {
                        showError("Instagram handle couldn't be updated. Please try again")
                    }
                }
                Status.ERROR -> {
                    hideProgressBar(getBinding().firstProgressBar)
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                // The touch block is cleared before logout is called.
                Status.AUTHENTICATION_FAILURE -> {
                    hideProgressBar(getBinding().firstProgressBar)
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Handles the outcome of a typed-handle submission. Its progress is shown on
     * secondProgressBar; on success it starts the approval check, which observeConnectState
     * handles on firstProgressBar.
     */
    private fun observeUploadState(event: Event<Resource<BaseResponse<UserDetailResult>>>) {
        (event.getContentIfNotHandled() as Resource<*>?)?.let {
            when (it.status) {
                Status.LOADING -> {
                    showProgressBar(getBinding().secondProgressBar)
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Status.SUCCESS -> {
                    hideProgressBar(getBinding().secondProgressBar)
                    (activity as AppCompatActivity).clearNotTouchable()
                    connectViewModel.checkInstagramDetailApprovalStatus()
                }
                Status.ERROR -> {
                    hideProgressBar(getBinding().secondProgressBar)
                    // On ERROR the upload footer is also hidden; AUTHENTICATION_FAILURE leaves it
                    // as it is.
                    getBinding().footerLayout.visibility = View.GONE
                    showError(it.message)
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                Status.AUTHENTICATION_FAILURE -> {
                    hideProgressBar(getBinding().secondProgressBar)
                    showError(it.message)
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {

                }
            }
        }
    }

    private fun handleOcrSnapshot(dataSnapshot: DataSnapshot) {
        try {
            // getValue gives null when the node has no value, for example before the backend
            // writes the record. The status is then null and the final else branch shows manual
            // input.
            ocrResponse = dataSnapshot.getValue(OcrData::class.java)
            if (ocrResponse?.status == "complete") {
                // A complete result needs a non-blank acc_name and a non-null follower count;
                // otherwise the user falls back to manual input.
                if (!ocrResponse?.result?.acc_name.isNullOrBlank() && ocrResponse?.result?.followers != null) {
                    // Only an explicit true continues; false or null leads to manual input.
                    if (ocrResponse?.result?.edit_profile == true) {

                        // Set account type from OCR response
                        ocrResponse?.result?.account_type?.let {
                            if (it.isNotBlank()) {
                                accountType = it
                            }
                        }
                        // equals on a nullable String is null-safe, so a missing privacy_status is
                        // not treated as "0".
                        if (ocrResponse?.result?.privacy_status.equals("0")) {
                            navigateIfCurrentDestination(
                                this,
                                InstagramFlowDirections2.showInstagramPrivateAccount(
                                    from = "onboarding"
                                )
                            )
                        } else if (ocrResponse?.result?.followers != null && ocrResponse?.result?.followers!! < 500) {
                            navigateIfCurrentDestination(
                                this,
                                InstagramFlowDirections2.showLessFollowers(
                                    "onboarding",
                                    0
                                )
                            )
                        } else {
                            navigateToResult(ocrResponse)
                        }
                    } else {
                        showManualInput()
                    }
                } else {
                    showManualInput()
                }

            } else if (ocrResponse?.status == "inprogress") {
                // The bar was at 60 after the upload; 90 shows that processing is still running.
                getBinding().firstProgressBar.progress = 90
            } else {
                // Covers any other status as well as a null snapshot.
                getBinding().firstProgressBar.visibility = View.GONE
                showManualInput()
            }
        } catch (ignored: Exception) {
            Logger.d(ignored)
        }
    }

    /**
     * Needs a view, since subscribe uses viewLifecycleOwner, which throws when the fragment has no
     * view.
     */
    fun uploadScreenshot(filePath: String) {
        binding!!.footerLayout.visibility = View.VISIBLE
        binding!!.valueThreeTextView.text = "Step 1/2"
        binding!!.noteTextView.text = "Uploading screenshot"
        // Sends a single multipart part named "file", with the client-side file name and MIME type
        // given in the next call.
        val uploadRequest = MultipartUploadRequest(requireContext(), "https://api.backend.example/v1/instagram/profile/image/upload/")
            .setMethod("POST")
            .addFileToUpload(filePath, "file", "pp.png", "image/png")
        // The subscription is tied to viewLifecycleOwner, so these callbacks stop once the view is
        // destroyed.
        uploadRequest.subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
            override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
            }

            // The upload fills the first half of the progress bar
            override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                // Integer division maps the upload onto the first half of the bar: 100 gives 50
                // and 37 gives 18.
                binding!!.firstProgressBar.progress = uploadInfo.progressPercent / 2
            }

            override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                try {
                    binding!!.contentLayout.visibility = View.GONE
                    // If the body has no "data" object or "id" string, a JSONException is thrown
                    // and the catch switches to manual input.
                    val ob = JSONObject(serverResponse.bodyString)
                    recordId = ob.getJSONObject("data").getString("id")
                    binding!!.valueThreeTextView.text = "Step 2/2"
                    binding!!.noteTextView.text = "Processing Instagram screenshot"
                    binding!!.firstProgressBar.progress = 60
                    // Each successful upload moves the listener to its own record's path.
                    // onDestroy clears both.
                    snapshotListener?.let { databaseReference?.removeEventListener(it) }
                    // Read as a path under the database root, this becomes
                    // instagram_ocr/<recordId>.
                    databaseReference = FirebaseDatabase.getInstance("https://realtime-db.example/").reference.child("instagram_ocr/$recordId")
                    addListener()
                } catch (ignored: Exception) {
                    Logger.d(ignored)
                    showManualInput()
                }
            }

            override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                // A failed upload sends the user to manual input; nothing is retried.
                showManualInput()
            }

            override fun onCompletedWhileNotObserving() {
            }
        })
    }

    /**
     * Does nothing if either the listener or the reference is null, which is the case after
     * onDestroy.
     */
    fun addListener() {
        snapshotListener?.let {
            databaseReference?.addValueEventListener(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ocr, container, false)
        val view = getBinding().root
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IGC_PS")
        // Handlers are wired by view id: cancelTextView opens the picker and titleTextView submits
        // the typed handle.
        getBinding().cancelTextView.setOnClickListener { v: View -> this.onUploadClick(v) }
        getBinding().titleTextView.setOnClickListener { v: View -> onManualSubmitClick(v) }
        // fourthLabelTextView starts hidden on each new view.
        getBinding().fourthLabelTextView.visibility = View.GONE
        binding!!.summaryCardView.setOnClickListener { v: View -> onScrollDownClick(v) }
        binding!!.seventeenthLabelTextView.setOnClickListener { v: View -> onOpenInstagramClick(v) }

        // Sample shortcuts are only wired in staging and automation builds; this build is "live"
        if ("live" == "staging" || "live" == "automation") {
            getBinding().subtitleTextView.setOnClickListener { v: View -> onSampleUploadClick(v) }
            getBinding().fifteenthLabelTextView.setOnClickListener { v: View -> onFailSampleClick(v) }
            getBinding().thirdLabelTextView.setOnClickListener { v: View -> onManualEntryClick(v) }
        }

        // confirmTextView opens the QR flow, valueOneTextView skips, and menuImageView hides both
        // banners.
        getBinding().confirmTextView.setOnClickListener { v: View -> this.onNavigateClick(v) }
        getBinding().valueOneTextView.setOnClickListener { v: View -> this.onSkipClick(v) }
        binding!!.menuImageView.setOnClickListener { v: View -> onHideBannersClick(v) }
        // Observe ViewModel states
        observeViewModels()

        // The skip option stays in its layout default state unless campaignType is exactly "both".
        if (args.campaignType.equals("both")) {
            getBinding().valueOneTextView.visibility = View.VISIBLE
        }
        return view
    }

    /**
     * Runs when the fragment is destroyed, not its view, so the database listener stays attached
     * if only the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (snapshotListener != null) {
            databaseReference?.removeEventListener(snapshotListener!!)
        }
        // Both are set to null so that a later addListener call adds nothing.
        snapshotListener = null
        databaseReference = null
    }
}
