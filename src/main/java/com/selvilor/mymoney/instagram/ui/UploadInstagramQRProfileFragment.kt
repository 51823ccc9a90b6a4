/*
 * Runs a two-stage read of an Instagram QR screenshot. The image picker hands a URI to
 * uploadScreenshot, which posts the file as multipart. The server's reply carries an id, and the
 * Firebase Realtime Database node instagram_ocr/<id> is then watched. handleQrResult reads each
 * value written there and either navigates onward or shows the error panel. The panel's button
 * text decides whether a retry or a back press follows. databaseRef, uploadId and retryCount carry
 * state across retries. The listener must be detached whenever the reference changes and again in
 * onDestroy.
 */
package com.selvilor.mymoney.instagram.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.selvilor.mymoney.R
import com.selvilor.mymoney.common.GetHelpDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.InstagramUploadBinding
import app.navigation2.navigateIfCurrentDestination
import app.ocr.OcrData
import logging.Logger
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

import org.json.JSONObject

/**
 * The profile flow's QR screen, reached from the screenshot upload screen's skip: the user uploads
 * a screenshot of their Instagram QR profile card, and the read details go on to the confirm
 * screen. Built on the onboarding QR screen, with the profile flow's destinations.
 */
@AndroidEntryPoint
class UploadInstagramQRProfileFragment : Hilt_UploadInstagramQRProfileFragment() {
    private var _binding: InstagramUploadBinding? = null
    /**
     * Reading this before onCreateView has set _binding throws, and so does any upload or database
     * callback that arrives while it is null.
     */
    val binding: InstagramUploadBinding get() = _binding!!

    /**
     * The node currently being listened to; its key is the upload id it was built for.
     */
    private var databaseRef: DatabaseReference? = null
    private var uploadId: String? = null
    /**
     * Counts re-uploads the user chose: at 0 or 1 another re-upload is offered, and from 2 on only
     * confirm is offered.
     */
    private var retryCount = 0

    /**
     * GetContent returns null when the picker is cancelled, and then nothing uploads. Exceptions
     * thrown while starting the upload are only logged.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        try {
            uri?.let { uploadScreenshot(it.toString()) }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * One listener object is reused for every upload's node. It is nullable so onDestroy can drop
     * it, and once it is null no later upload attaches a listener.
     */
    private var databaseListener: ValueEventListener? = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            handleQrResult(snapshot)
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate<InstagramUploadBinding>(
            inflater, R.layout.fragment_upload_instagram_qr, container, false
        )
        Glide.with(this).asGif().load(R.raw.qr_code).into(binding.imageView)
        binding.cityText.text = getString(R.string.all_share_your_qr_screenshot)
        binding.sectionTitleText.visibility = View.GONE
        binding.userEmailText.visibility = View.GONE

        binding.userPhoneNumberText.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.editImage.setOnClickListener { activity?.onBackPressed() }
        binding.cardView.setOnClickListener {
            // post defers the scroll until pending layout is done, so fullScroll measures the
            // final content height.
            binding.scrollView.post { binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
        }
        binding.bottomFooterText.setOnClickListener { onGetHelpClicked() }
        binding.userNameText.setOnClickListener { onRetryClicked() }
        return binding.root
    }

    private fun onGetHelpClicked() {
        val dialogFragmentGetHelp = GetHelpDialogFragment()
        val bundle = Bundle()
        // No campaign context is passed: the id is 0 and the name is null.
        bundle.putInt("campaignId", 0)
        bundle.putString("campaignName", null)
        dialogFragmentGetHelp.arguments = bundle
        dialogFragmentGetHelp.show(childFragmentManager, "Get Help")
    }

    /** "Re-upload" hides the panels for another try; "confirm" goes back to the screenshot screen. */
    private fun onRetryClicked() {
        // The branch is chosen by comparing the button's current text, which showUploadError set.
        // So that text is the retry state: it shows reupload while retryCount is below 2 and
        // confirm after that.
        if (binding.userNameText.text == getString(R.string.reupload)) {
            retryCount++
            binding.container.visibility = View.GONE
            binding.bottomActionLayout.visibility = View.GONE
            // A new upload builds its own reference for its new id.
            detachDatabaseListener()
            // With the reference null, the key check in onSuccess always differs, so the listener
            // is re-attached even if the server returns the same id again.
            databaseRef = null
        } else {
            activity?.onBackPressed()
        }
    }

    private fun showUploadError(message: Int?) {
        binding.loadBar.visibility = View.GONE
        // A null message keeps whatever text bottomActionText already shows.
        if (message != null) {
            binding.bottomActionText.text = getString(message)
        }
        // Two re-uploads are offered; after them only confirm is left.
        binding.userNameText.text = getString(if (retryCount < 2) R.string.reupload else R.string.confirm)
        binding.bottomActionLayout.visibility = View.VISIBLE
    }

    fun uploadScreenshot(filePath: String) {
        binding.container.visibility = View.VISIBLE
        binding.loadBar.visibility = View.VISIBLE
        binding.userLocationText.text = "Step 1/2"
        binding.footerTextTwo.text = "Uploading screenshot"

        // The picked file is always sent in the "file" part, named pp.png and typed image/png,
        // whatever the source image is.
        MultipartUploadRequest(requireContext(), "https://api.app.example/v1/instagram/qrcode/")
            .setMethod("POST")
            .addFileToUpload(filePath, "file", "pp.png", "image/png")
            .subscribe(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
                override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                    try {
                        binding.bottomActionLayout.visibility = View.GONE
                        // Expects a body of the form {"data":{"id":...}}. A missing key or a body
                        // that is not JSON throws, and the catch below shows the error panel.
                        uploadId = JSONObject(serverResponse.bodyString).getJSONObject("data").getString("id")
                        binding.userLocationText.text = "Step 2/2"
                        binding.footerTextTwo.text = "Processing Instagram screenshot"
                        binding.loadBar.progress = 60
                        // The reference is rebuilt only for a new id: if the same id comes back
                        // while its listener is still attached, the existing subscription is kept,
                        // and no second listener is added.
                        if (databaseRef?.key != uploadId) {
                            detachDatabaseListener()
                            databaseRef = FirebaseDatabase.getInstance("https://db.app.example/")
                                .reference
                                .child("instagram_ocr/$uploadId")
                            // A value listener first fires with the node's current value and then
                            // on every change, so handleQrResult can run several times per upload,
                            // moving from inprogress to a final status.
                            databaseListener?.let { databaseRef?.addValueEventListener(it) }
                        }
                    } catch (e: Exception) {
                        Logger.logException(e)
                        showUploadError(if (retryCount < 2) R.string.upload_valid_qr else R.string.unable_to_read_qr)
                    }
                }

                override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                    showUploadError(if (retryCount < 2) R.string.upload_valid_qr else R.string.unable_to_read_qr)
                }

                override fun onProgress(context: Context, uploadInfo: UploadInfo) {
                    // The upload fills the first half of the bar, so 80% uploaded shows 40. The
                    // server-side stages then set it to 60 and later 90.
                    binding.loadBar.progress = uploadInfo.progressPercent / 2
                }

                // Completion is handled through onSuccess and onError; the other completion
                // callbacks do nothing.
                override fun onCompletedWhileNotObserving() {}
                override fun onCompleted(context: Context, uploadInfo: UploadInfo) {}
            })
    }

    private fun handleQrResult(snapshot: DataSnapshot) {
        try {
            val result = snapshot.getValue(OcrData::class.java)
            // "complete" is checked for usable details, and "inprogress" only moves the bar to 90.
            // Any other status, including a null result, maps known server messages to an error
            // string, and unknown messages keep the old text.
            when (result?.status) {
                "complete" -> {
                    // A missing account name or follower count counts as a failed read. Only an
                    // account_type of "personal" gets a specific message.
                    if (result.result?.acc_name.isNullOrBlank() || result.result?.followers == null) {
                        showUploadError(if (result.result?.account_type.equals("personal")) R.string.ig_personal_account_detected else null)
                    } else if (result.result!!.followers!! < 500) {
                        navigateIfCurrentDestination(this, InstagramNavDirections.showLessFollowers("profile", 0))
                    } else {
                        navigateIfCurrentDestination(
                            this,
                            InstagramNavDirections.launchConfirmIgDetails(
                                result.result?.acc_name,
                                result.result?.name,
                                result.result?.followers.toString(),
                                result.result?.account_type,
                                result.result?.image_url,
                                result.result?.source,
                                result.result?.privacy_status,
                                null,
                                "profile"
                            )
                        )
                    }
                }
                "inprogress" -> binding.loadBar.progress = 90
                else -> showUploadError(
                    when (result?.message) {
                        "Not buisness account" -> R.string.ig_personal_account_detected
                        "Please upload valid Instagram QR image" -> if (retryCount < 2) R.string.upload_valid_qr else R.string.unable_to_read_qr
                        else -> null
                    }
                )
            }
        } catch (e: Exception) {
            // Parse or navigation failures are only logged, and the screen stays as it was.
            Logger.logException(e)
        }
    }

    /**
     * The listener field is left set, so the same object can be attached to the next reference.
     */
    private fun detachDatabaseListener() {
        val listener = databaseListener
        if (listener != null) {
            databaseRef?.removeEventListener(listener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is detached before the references are dropped, so the database stops
        // calling back into this fragment.
        detachDatabaseListener()
        databaseListener = null
        databaseRef = null
    }
}
