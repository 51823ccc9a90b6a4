/*
 * Shows a dialog that lets the user share a referral code by a generic share, by Facebook, or by
 * WhatsApp as an image. Setup runs in a fixed order: the view is inflated, the stored config JSON
 * is parsed when user preferences arrive, and only then is the referral code fetched and observed.
 * Share actions stay inert until both the referral code and the config's referral section are
 * present. The WhatsApp path renders the footer layout to a JPEG in the app's images folder, then
 * shares it through a FileProvider content URI.
 */
package com.selvilor.mymoney.userprofile.ui

import android.content.ActivityNotFoundException
import android.content.ContentValues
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
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.CheckableItemBinding
import app.data.Resource
import app.navigation2.setDialogWidthPercent
import app.userprefs.UserPreferences
import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.ReferralCodeResult
import com.selvilor.mymoney.network.config.ConfigModel
import event.Event
import utils.ShareHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import logging.Logger

class ReferEarnDialogFragment : Hilt_ReferEarnDialogFragment() {

    private val viewModel: UserProfileViewModel by viewModels()
    /**
     * Assigned in onCreateView and cleared in onDestroy; the `!!` accesses below rely on being
     * called between those two points.
     */
    private var binding: CheckableItemBinding? = null
    /**
     * Stays null until a SUCCESS referral result arrives, so the share handlers return early until
     * then.
     */
    private var referralCode: String? = null

    /**
     * Parsed from the preferences' config JSON in handleConfigResponse.
     */
    private var config: ConfigModel? = null

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    private fun onFacebookClick(view: View) {
        // Both values are required; a tap before the config or the code has loaded is ignored
        // silently.
        if (referralCode == null || config?.referral == null) {
            // Disable clicks on actions.
            return
        }
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_SE_FB")
        // The same referral code is passed as both arguments.
        ShareHelper(requireContext()).shareToFacebook(referralCode!!, referralCode!!)
    }

    private fun onWhatsappClick(view: View) {
        if (referralCode == null || config?.referral == null) {
            // Disable clicks on actions.
            return
        }
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_SE_Whatsapp")
        // Unlike the other two actions, this one shares a rendered image of the footer layout
        // rather than plain text.
        shareReferralLayout()
    }

    private fun onShareClick(view: View) {
        if (referralCode == null || config?.referral == null) {
            // Disable clicks on actions.
            return
        }
        activity?.let {
            (it as BaseActivity).analyticsManager.trackEvent("CTA_SE_Generic")
            ShareHelper(it).shareGeneric(referralCode!!)
        }
    }

    private fun shareImage(uri: Uri?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.putExtra(
            Intent.EXTRA_TEXT,
            "Join Brightleaf Rewards and earn by participating in simple brand sponsored activities! https://brightleaf.example/" + referralCode + "?cid=0"
        )
        // Lets the receiving app read the FileProvider content URI, which is not otherwise
        // readable outside this app.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Limits the share to the WhatsApp package; if no activity can handle it,
        // ActivityNotFoundException shows the not-installed toast.
        share.setPackage("com.whatsapp")
        try {
            activity?.startActivity(Intent.createChooser(share, "Share image via:"))
        } catch (e: ActivityNotFoundException) {
            context?.let {
                Toast.makeText(
                    it,
                    it.getString(R.string.moderation_or_share_whatsapp_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Any other failure is only logged, and the user sees nothing.
            Logger.d(e)
        }
    }

    private fun shareReferral(timeStamp: String) {
        // The name must match the one passed to saveViewAsBitmap, or the URI points to a file that
        // was never written.
        shareImage(getImageUri("shareReferral$timeStamp"))
    }

    private fun shareReferralLayout() {
        if (!isAdded) return
        // For example, a time of 12345 produces the file images/shareReferral12345.jpg.
        val time = System.currentTimeMillis().toString() + ""
        // Saving must come first so the file exists when its URI is built and shared.
        saveViewAsBitmap(binding!!.footerLayout, "shareReferral$time")
        shareReferral(time)
    }

    // Call after saveViewAsBitmap so that the image file exists.
    private fun getImageUri(filename: String): Uri? {
        // Builds the same path that saveViewAsBitmap writes to.
        val file = File(
            binding!!.footerLayout.context.filesDir
                .toString() + File.separator + "images" + File.separator + "$filename.jpg"
        )
        // Returns null if the fragment has no view or if FileProvider rejects the path with
        // IllegalArgumentException.
        return try {
            view?.context?.let {
                return@let FileProvider.getUriForFile(
                    it,
                    "com.selvilor.mymoney.fileprovider",
                    file
                )
            }
        } catch (e: IllegalArgumentException) {
            Logger.d(e)
            null
        }
    }

    /**
     * Deletes the files in the images folder before drawing, so each share starts from a
     * fresh image file.
     */
    private fun saveViewAsBitmap(view: View, filename: String): Bitmap {
        // clear the images folder before saving a new image
        val rootFile = File(view.context.filesDir, "images")
        // Every existing file is deleted first, so the folder holds at most the image being
        // written.
        if (rootFile.isDirectory) {
            val files = rootFile.list()
            if (files != null) {
                for (file in files)
                    File(rootFile, file).delete()
            }
        }
        // Uses the view's laid-out size; a view with zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background is painted first, or white if there is none, because JPEG has no alpha
        // and transparent areas would otherwise not come out white.
        val bgDrawable = view.background
        if (bgDrawable != null)
            bgDrawable.draw(canvas)
        else
            canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        val folder = File(view.context.filesDir, "images")
        // The folder is created on first use; a failed mkdirs is only logged, and the later write
        // then hits FileNotFoundException.
        if (!folder.exists()) {
            val success = folder.mkdirs()
            if (!success) {
                Log.e("TravellerLog :: ", "Problem creating Image folder")
            }
        }
        try {
            FileOutputStream(
                view.context
                    .filesDir.toString() + File.separator + "images" + File.separator + "$filename.jpg"
            ).use {
                // The image is stored as JPEG at quality 95, and `use` closes the stream even if
                // compress throws.
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    95,
                    it
                )
            }
        } catch (e: FileNotFoundException) {
            Logger.d(e)
        }
        return bitmap
    }

    private fun observeReferralCode() {
        // The fetch is started before observing; the observer is tied to the fragment's own
        // lifecycle, not the view's.
        viewModel.fetchReferralCode()
        viewModel.getReferralCodeLiveData().observe(
            this,
            Observer {
                handleReferralResult(it)
            }
        )
    }

    private fun handleReferralResult(event: Event<*>) {
        // The event content is cast without a check; null content is skipped.
        val result = event.content as Resource<BaseResponse<ReferralCodeResult>>?
        result?.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val resultData = it.data!!.data!!.result!!
                    val code = resultData[0].referral_code
                    // Keeps only the text after the first '/'; "ab/XY12" becomes "XY12", and a
                    // code with no '/' gives indexOf -1 + 1 = 0, so it is kept whole.
                    val cod = code.substring(resultData[0].referral_code.indexOf("/") + 1)
                    viewModel.setUpiId(cod)
                    // Reads the code back from the view model, so referralCode holds whatever
                    // setUpiId stored.
                    referralCode = viewModel.getUpiId()
                }
                Resource.Status.LOADING -> {
                    // Loading only logs; no loader is shown.
                    Log.e(ContentValues.TAG, "show loader")
                }
                // An authentication failure logs the user out through the host activity.
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    (activity as BaseActivity?)?.logout()
                }
                else -> {}
            }
        }
    }

    private fun observeConfig() {
        viewModel.getUserPreferencesLiveData().observe(
            viewLifecycleOwner,
            Observer {
                handleConfigResponse(it)
            }
        )
    }

    private fun handleConfigResponse(it: UserPreferences) {
        // Reparses the stored config JSON each time preferences are delivered.
        config = Gson().fromJson(it.configData, ConfigModel::class.java)
        binding!!.titleText.text = config?.referral?.message.toString()
        observeReferralCode()
        // Removing the observers after the first delivery keeps the referral fetch and observer
        // from being registered again.
        viewModel.getUserPreferencesLiveData().removeObservers(viewLifecycleOwner)
    }

    private fun setClickListeners() {
        // Each handler is bound to the listed binding view exactly as mapped here; changing the
        // layout IDs changes which action a tap triggers.
        binding!!.statusImage.setOnClickListener { onShareClick(it) }
        binding!!.closeImage.setOnClickListener { onWhatsappClick(it) }
        binding!!.leftIcon.setOnClickListener { onFacebookClick(it) }
        binding!!.badgeImage.setOnClickListener { onCloseClick(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes 90 as the dialog's width percentage.
        setDialogWidthPercent(this, 90)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with container and attachToRoot false, since the dialog attaches the returned
        // root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.refer_earn_dialog_fragment, container, false)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_SE")
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here makes any later `binding!!` call throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The earnedAmount argument is formatted into the rupee-prefixed string; a missing
        // argument is passed as null.
        binding!!.checkBox.text = (
            resources.getString(
                R.string.amount_with_rupee_prefix,
                arguments?.getString("earnedAmount")
            )
            )
        observeConfig()
        setClickListeners()
    }
}
