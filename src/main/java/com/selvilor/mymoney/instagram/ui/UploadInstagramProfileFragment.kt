/*
 * Lets the user confirm an Instagram profile either by typing a handle or by uploading a profile
 * screenshot that a backend reads. A typed handle goes to UploadInstagramProfileViewModel, whose
 * success finishes the host activity with RESULT_OK, while the approval status from
 * ConnectInstagramViewModel decides whether to move on to the follower screen. A screenshot is
 * picked from the gallery and sent as a multipart POST, and the id in the server's JSON reply
 * names a Realtime Database node whose value listener delivers the extracted profile.
 * firstProgressBar advances through upload (0–50), accepted (60) and still processing (90); a
 * complete, usable result opens the confirmation screen, and anything else shows the error panel.
 * databaseRef and databaseListener are shared by the upload callback, the listener and onDestroy,
 * which detaches and clears them.
 */
package com.selvilor.mymoney.instagram.ui

import android.app.Activity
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

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.common.GetHelpDialogFragment
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.EditProfileBinding
import event.Event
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

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import org.json.JSONObject

@Suppress("DEPRECATION")
@AndroidEntryPoint
class UploadInstagramProfileFragment : Hilt_UploadInstagramProfileFragment() {
    private var _binding: EditProfileBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding, so every handler
     * below assumes the view exists.
     */
    val binding: EditProfileBinding get() = _binding!!

    /**
     * Both view models are scoped to this fragment, so they live as long as it does.
     */
    private val uploadViewModelLazy by viewModels<UploadInstagramProfileViewModel>()
    private val connectViewModelLazy by viewModels<ConnectInstagramViewModel>()

    /**
     * Points at the database node of the current upload id; null until the first upload succeeds
     * and again after onDestroy.
     */
    private var databaseRef: DatabaseReference? = null
    /**
     * Latest value read from the database node, replaced on every data change.
     */
    private var profileResult: OcrData? = null
    private var uploadId: String? = null

    /**
     * Starts as "PERSONAL" and is overwritten only when a complete result carries a non-blank
     * account type.
     */
    private var accountType = "PERSONAL"

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the callback receives null when the user picks nothing.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { imageUri ->
        onImagePicked(imageUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout through data binding; the click handlers below are wired to the
        // binding's views here rather than in XML.
        _binding = DataBindingUtil.inflate<EditProfileBinding>(
            inflater, R.layout.fragment_upload_instagram_profile, container, false
        )
        val root = binding.root
        (activity as BaseActivity).analyticsManager.trackEvent("SL_II")

        binding.footerLabelB.setOnClickListener { onPickImageClicked(it) }
        binding.titleText.setOnClickListener { onSubmitClicked(it) }
        binding.stateLabel.setOnClickListener { onGetHelpClicked(it) }
        binding.summaryCard.setOnClickListener { onScrollClicked(it) }
        binding.extraLabelD.setOnClickListener { onOpenInstagramClicked(it) }

        // Sample-image shortcuts are only wired on staging and automation builds
        if ("live" == "staging" || "live" == "automation") {
            binding.subtitleText.setOnClickListener { onSampleImageClicked(it) }
            binding.statusLabel.setOnClickListener { onFailSampleClicked(it) }
            binding.addressLabel.setOnClickListener { onDebugClicked(it) }
        }

        binding.footerLabelA.setOnClickListener { onSkipClicked(it) }
        binding.backImage.setOnClickListener { onBackClicked(it) }
        // Both onHideClicked and showUploadError toggle headerLayout, so the close button
        // dismisses whatever error the upload flow showed.
        binding.closeImage.setOnClickListener { onHideClicked(it) }

        // Registered during onCreateView so the observers are bound to this view's lifecycle from
        // the start.
        observeViewModels()

        return root
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onHideClicked(view: View) {
        binding.detailsLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.GONE
    }

    private fun onSkipClicked(view: View) {
        // Only navigates if this fragment is still the current destination, so a repeated tap does
        // not stack a second navigation.
        navigateIfCurrentDestination(
            this,
            InstagramNavDirections.launchUploadInstagramQRProfile(),
        )
    }

    private fun onPickImageClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_II_Upload")
        openGallery()
    }

    private fun onSubmitClicked(view: View) {
        val handle = binding.nameInput.text.toString()

        // Only blank input is rejected; any other text is sent unchanged, and its result arrives
        // through handleUploadState.
        if (handle.isBlank()) {
            showMessage("Please enter a valid Instagram handle")
            return
        }

        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IF_Continue")
        uploadViewModelLazy.sendInstagramHandleForApproval(handle)
    }

    private fun onGetHelpClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_II_GetHelp")

        val dialogFragmentGetHelp = GetHelpDialogFragment()
        val bundle = Bundle()
        // The help dialog is given campaign id 0 and a null campaign name, since this screen is
        // not tied to any campaign.
        bundle.putInt("campaignId", 0)
        bundle.putString("campaignName", null)
        dialogFragmentGetHelp.arguments = bundle
        dialogFragmentGetHelp.show(childFragmentManager, "Get Help")
    }

    private fun onScrollClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_II_Scroll")
        // Posting defers the scroll until after the pending layout pass, so fullScroll measures
        // the final content height.
        binding.contentScroll.post {
            scrollToBottom()
        }
    }

    private fun scrollToBottom() {
        binding.contentScroll.fullScroll(View.FOCUS_DOWN)
    }

    private fun onOpenInstagramClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_II_IGOutbound")
        val uri = Uri.parse("http://instagram.com/")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        // Restricting the intent to the Instagram app throws ActivityNotFoundException when that
        // app is missing, which the catch turns into a plain view intent that any handler, such as
        // a browser, can take.
        likeIng.setPackage("com.instagram.android")

        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/")))
        }
    }

    private fun onSampleImageClicked(view: View) {
        // Renders the sample view to filesDir/images/uploadSampleImage.jpg; the path rebuilt on
        // the next lines must match the folder and name that saveViewToImage uses.
        saveViewToImage(binding.detailsImage, "uploadSampleImage")
        val imageInternal =
            File(binding.detailsImage.context.filesDir.toString() + File.separator + "images" + File.separator + "uploadSampleImage.jpg")
        val path = imageInternal.absolutePath
        uploadImage(path)
    }

    private fun onFailSampleClicked(view: View) {
        // Same as the sample shortcut, but renders heightLabel under a different file name.
        saveViewToImage(binding.heightLabel, "uploadFailSampleImage")
        val imageInternal =
            File(binding.heightLabel.context.filesDir.toString() + File.separator + "images" + File.separator + "uploadFailSampleImage.jpg")
        val path = imageInternal.absolutePath
        uploadImage(path)
    }

    private fun onDebugClicked(view: View) {
        // Shows both the progress panel and the error panel without uploading anything.
        binding.detailsLayout.visibility = View.VISIBLE
        showUploadError()
    }

    /**
     * Draws a view into a bitmap, writes it as a JPEG named after name into filesDir/images, and
     * returns the bitmap, which the callers here ignore.
     */
    private fun saveViewToImage(view: View, name: String): Bitmap {
        val filesDir = File(view.context.filesDir, "images")
        // Every earlier image in the images folder is deleted first.
        if (filesDir.isDirectory) {
            val children = filesDir.list()
            if (children != null) {
                for (child in children) {
                    File(filesDir, child).delete()
                }
            }
        }

        // The view must already be laid out with a nonzero size, since createBitmap throws for a
        // zero width or height.
        val bitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val bgDrawable = view.background
        // The background is painted first and the view drawn over it; without a background a white
        // fill is used, so the JPEG, which keeps no alpha, gets an opaque backdrop.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            val whiteColor = Color.WHITE
            canvas.drawColor(whiteColor)
        }
        view.draw(canvas)
        // The folder may have been missing from the start, so it is created here before writing; a
        // failed mkdirs is only logged, and the write then fails with FileNotFoundException.
        val directory = File(view.context.filesDir, "images")
        if (!directory.exists()) {
            val wasThisDirCreated = directory.mkdirs()
            if (!wasThisDirCreated) Log.e("TravellerLog :: ", "Problem creating Image folder")
        }
        val fileName = "$name.jpg"
        val file = File(directory, fileName)
        var fOut: FileOutputStream?
        try {
            fOut = FileOutputStream(file)
            // Quality 95 of 100; the stream is flushed and closed only when compression runs
            // without a FileNotFoundException.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                95,
                fOut
            )
            fOut.flush()
            fOut.close()
        } catch (e: FileNotFoundException) {
            Logger.logException(e)
        }

        return bitmap
    }

    private fun openGallery() {
        pickImageLauncher.launch("image/*")
    }

    private fun onImagePicked(uri: Uri?) {
        try {
            // A null URI means the picker was cancelled, so nothing is uploaded; otherwise the
            // content URI string is passed on as the file path.
            uri?.let {
                uploadImage(it.toString())
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Starts the screenshot flow: shows the progress panel at step 1, uploads the file, and on
     * success hands over to the database listener for step 2.
     */
    fun uploadImage(filePath: String) {
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IU")
        binding.detailsLayout.visibility = View.VISIBLE
        binding.secondaryLabel.text = "Step 1/2"
        binding.detailsLabel.text = "Uploading screenshot"

        // Sends one multipart part under the form field "file" with the fixed name "pp.png";
        // subscribing with viewLifecycleOwner ties the callbacks to this view's lifecycle.
        MultipartUploadRequest(
            requireContext(),
            "https://api.sample.example/v1/instagram/profile/image/upload/"
        )
            .setMethod("POST")
            .addFileToUpload(filePath, "file", "pp.png", "image/png")
            .subscribe(
                requireContext(),
                viewLifecycleOwner,
                object : RequestObserverDelegate {
                    override fun onSuccess(
                        context: Context,
                        uploadInfo: UploadInfo,
                        serverResponse: ServerResponse
                    ) {
                        (activity as BaseActivity).analyticsManager.trackEvent("PR_IU_Complete")
                        try {
                            binding.contentLayout.visibility = View.GONE
                            // The reply must hold data.id as a string; a missing key or non-JSON
                            // body throws here and lands in the catch, which shows the error
                            // panel.
                            val obj = JSONObject(serverResponse.bodyString)
                            uploadId = obj.getJSONObject("data").getString("id")
                            binding.secondaryLabel.text = "Step 2/2"
                            binding.detailsLabel.text = "Processing Instagram screenshot"
                            // 60 marks the hand-off from upload (at most 50) to server-side
                            // processing.
                            binding.firstProgressBar.progress = 60
                            // The reference and listener are set up once per upload id. A later
                            // successful upload with a new id moves the listener to the new node.
                            if (databaseRef?.key != uploadId) {
                                // The listener is detached from the previous node before the
                                // reference is replaced, so a single listener object never reports
                                // from two uploads.
                                databaseListener?.let { databaseRef?.removeEventListener(it) }
                                databaseRef = FirebaseDatabase.getInstance(
                                    "https://sample-project.firebaseio.example/"
                                )
                                    .reference
                                    .child("instagram_ocr/" + uploadId)
                                // Attaching starts reads right away: a value listener reports the
                                // node's current contents once and then each later change.
                                attachDatabaseListener()
                            }
                        } catch (e: Exception) {
                            Logger.logException(e)
                            showUploadError()
                        }
                    }

                    override fun onError(
                        context: Context,
                        uploadInfo: UploadInfo,
                        exception: Throwable
                    ) {
                        // Any upload failure only shows the error panel; the progress panel stays
                        // as it was.
                        showUploadError()
                    }

                    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                        // Upload progress fills only the first half of the bar; for example 80
                        // percent uploaded gives 80 / 2 = 40.
                        binding.firstProgressBar.progress = uploadInfo.progressPercent / 2
                    }

                    override fun onCompletedWhileNotObserving() {}
                    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {}
                })
    }

    private fun observeViewModels() {
        uploadViewModelLazy.result.observe(viewLifecycleOwner) { handleUploadState(it) }
        connectViewModelLazy.getApprovalStatus().observe(viewLifecycleOwner) { handleConnectState(it) }
    }

    private fun handleConnectState(event: Event<*>) {
        // The event wrapper hands out its content once; a null result is ignored, so a repeated
        // emission does nothing.
        val resource: Resource<*>? = event.getContentIfNotHandled() as Resource<*>?

        if (resource != null) {
            when (resource.status) {
                Resource.Status.LOADING -> {
                    showProgressBar(binding.firstProgressBar)
                    setNotTouchable(activity as AppCompatActivity)
                }

                Resource.Status.SUCCESS -> {
                    hideProgressBar(binding.firstProgressBar)
                    clearNotTouchable(activity as AppCompatActivity)

                    // Reads the first result's socialProfile; the handle counts as updated only
                    // when instaHandleApprovalPending is exactly "1", and a null anywhere in the
                    // chain counts as not updated.
                    val isHandleUpdated =
                        ((resource.data as BaseResponse<*>?)?.data?.result?.get(0) as UserDetailResult?
                            )?.socialProfile?.instaHandleApprovalPending == "1"
                    if (isHandleUpdated) {
                        navigateIfCurrentDestination(
                            this, InstagramNavDirections.showLessFollowers("profile", 1)
                        )
                    } else {
                        showMessage("Instagram handle couldn't be updated. Please try again")
                    }
                }

                Resource.Status.ERROR -> {
                    hideProgressBar(binding.firstProgressBar)
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    clearNotTouchable(activity as AppCompatActivity)
                }

                // Clears the busy state and shows the message before logging out, so the screen is
                // not left blocked.
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    hideProgressBar(binding.firstProgressBar)
                    Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    clearNotTouchable(activity as AppCompatActivity)
                    (activity as BaseActivity).logout()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Handles the result of sending the typed handle; it uses secondProgressBar, so it does not
     * disturb the screenshot progress.
     */
    private fun handleUploadState(event: Event<*>) {
        val resource: Resource<*>? = event.getContentIfNotHandled() as Resource<*>?

        if (resource != null) {
            when (resource.status) {
                Resource.Status.LOADING -> {
                    showProgressBar(binding.secondProgressBar)
                    setNotTouchable(activity as AppCompatActivity)
                }

                Resource.Status.SUCCESS -> {
                    hideProgressBar(binding.secondProgressBar)
                    clearNotTouchable(activity as AppCompatActivity)

                    // On success the host activity is closed with RESULT_OK, ending the flow
                    // rather than navigating within it.
                    if (activity != null) {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }
                }

                Resource.Status.ERROR -> {
                    hideProgressBar(binding.secondProgressBar)
                    // Hides the progress panel so the message is not shown over an upload step
                    // that is not running.
                    binding.detailsLayout.visibility = View.GONE
                    showMessage(resource.message)
                    clearNotTouchable(activity as AppCompatActivity)
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    hideProgressBar(binding.secondProgressBar)
                    showMessage(resource.message)
                    clearNotTouchable(activity as AppCompatActivity)
                    (activity as BaseActivity).logout()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Shared error path for upload, parse and recognition failures; it only reveals headerLayout
     * and never hides the progress panel.
     */
    private fun showUploadError() {
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IF")
        binding.headerLayout.visibility = View.VISIBLE
    }

    /**
     * One listener object reused across uploads; onDestroy sets it to null, which makes any later
     * attachDatabaseListener call do nothing.
     */
    private var databaseListener: ValueEventListener? = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            handleProfileResult(snapshot)
        }

        // A cancelled read leaves the screen as it is, with no error panel.
        override fun onCancelled(error: DatabaseError) {
            // no-op
        }
    }

    private fun handleProfileResult(snapshot: DataSnapshot) {
        try {
            (activity as BaseActivity).analyticsManager.trackEvent("PR_IPR_Complete")
            // A snapshot with no data yields a null result, whose null status falls into the final
            // else branch below.
            profileResult = snapshot.getValue(OcrData::class.java)

            if (profileResult?.status == "complete") {
                // A complete result still fails if the account name is blank or the follower count
                // is missing, as both are needed on the next screen.
                if (profileResult?.result?.acc_name.isNullOrBlank() ||
                    profileResult?.result?.followers == null
                ) {
                    (activity as BaseActivity).analyticsManager.trackEvent("E_II_General")
                    showUploadError()
                    return
                }

                // Only a result with edit_profile set to true is accepted; any other value,
                // including null, is treated as a screenshot of another profile.
                if (profileResult?.result?.edit_profile == true) {
                    if (profileResult?.result?.account_type.isNullOrBlank().not()) {
                        accountType = profileResult?.result?.account_type!!
                    }
                    navigateToResult(profileResult)
                } else {
                    (activity as BaseActivity).analyticsManager.trackEvent("E_II_OtherProfile")
                    showUploadError()
                }
            } else {
                // "inprogress" only raises the bar to 90 and waits for the next change; any other
                // status hides the bar and shows the error.
                if (profileResult?.status == "inprogress") {
                    binding.firstProgressBar.progress = 90
                } else {
                    binding.firstProgressBar.visibility = View.GONE
                    showUploadError()
                }
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Passes the recognised fields positionally to the confirmation screen, with a fixed null and
     * "profile" as the last two arguments.
     */
    private fun navigateToResult(profileResult: OcrData?) {
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IIC")
        navigateIfCurrentDestination(
            this,
            InstagramNavDirections.launchConfirmIgDetails(
                profileResult?.result?.acc_name,
                profileResult?.result?.name,
                profileResult?.result?.followers.toString(),
                profileResult?.result?.account_type,
                profileResult?.result?.image_url,
                profileResult?.result?.source,
                profileResult?.result?.privacy_status,
                null,
                "profile"
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the current node so no further data changes reach this fragment once it is
        // destroyed.
        if (databaseListener != null && databaseRef != null) {
            databaseRef?.removeEventListener(databaseListener!!)
        }
        databaseListener = null
        databaseRef = null
    }

    /**
     * Both the listener and the reference must be set; after onDestroy either check fails and
     * nothing is attached.
     */
    fun attachDatabaseListener() {
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IPR")
        if (databaseListener != null && databaseRef != null) {
            databaseRef?.addValueEventListener(databaseListener!!)
        }
    }
}
