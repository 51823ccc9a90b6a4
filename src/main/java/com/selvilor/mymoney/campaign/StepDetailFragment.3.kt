package com.selvilor.mymoney.campaign

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import app.binding.FormBinding
import app.binding.ItemHeaderBinding2
import app.binding.LabeledTextsBinding
import app.binding.MultiSectionBinding
import app.binding.ProfileBinding2
import app.binding.SearchBarBinding
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import logging.Logger
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern
import kotlin.UninitializedPropertyAccessException

@AndroidEntryPoint
class StepDetailFragment : Hilt_StepDetailFragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    private var step: PersonalCampaignItem.Step?= null
    private var isSubmitting = false
    private var uploadedProof: UploadedProof? = null
    private var hintShown = false
    private lateinit var proofs: List<UploadedProof.Proof>
    private var pendingLink: String?= null
    private var completeStepDialog: CompleteStepDialogFragment?= null
    private var submissionReminderDialog: SubmissionReminderDialogFragment?= null
    private var productUnavailableDialog: ProductUnavailableDialogFragment?= null

    private lateinit var mediaClickListener: (v: View, position: Int, media: List<PersonalCampaignItem.MediaData>) -> Unit
    private lateinit var rejectedProofClickListener: (v: View, position: Int, proofs: List<UploadedProof.Proof>) -> Unit
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private var captionMap = HashMap<String, Boolean>()
    private var binding2: ProfileBinding2?= null
    private var binding3: FormBinding ?= null
    private var photoWidgetBinding: MultiSectionBinding ?= null
    private var bodyBinding : LabeledTextsBinding ?= null
    private fun uploadImage(uri: Uri) {
        getStepDetailViewModel().uploadImage(uri)
    }

    private fun getTimeRemaining() : CharSequence{
        try {
            if(step?.submissionDate != null) {
                // submissionDate is in seconds and Date().time in milliseconds, hence the factor
                // of 1000.
                val millis = step?.submissionDate!! * 1000 - Date().time
                // A deadline already passed gives an empty string rather than a negative count.
                if(millis <0){
                    return ""
                }
                val days = millis / (1000 * 60 * 60 * 24)
                // From two days on only whole days are shown; below that, hours are not wrapped at
                // 24, so 1.5 days reads " 36 hrs 0 mins 0 secs".
                if(days >=2){
                    val timeRemaining = " $days days"
                    return timeRemaining
                }
                val hrs = millis/(1000 * 60 *60)
                val mins = millis/(1000 * 60) %60
                val secs = millis/1000 %60
                return " $hrs hrs $mins mins $secs secs"
            }
        }catch (e : UninitializedPropertyAccessException){
            Logger.e(e, "stepDetail not initialized")
            return ""
        }catch (e: java.lang.Exception){
            Logger.d(e)
        }
        return ""
    }

    private fun openFilePicker(){
        step?.campaignId?.let {
            trackAnalyticsEvent(it,step?.id,step?.deliverableType,"CTA_SD_AddImage")
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        // proofAllowed value 1 enables images and 2 videos; when both are set the picker is
        // widened to both types.
        if(step?.proofAllowed?.contains(1) == true && step?.proofAllowed?.contains(2) == true){
            val mimeType = arrayOf("image/*", "video/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeType)
            startActivityForResult(intent, 42)
            return
        }

        if(step?.proofAllowed?.contains(1) == true) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        } else if (step?.proofAllowed?.contains(2) == true){
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*"))
        }
        startActivityForResult(intent, 42)
    }

    private fun areAllLinksChecked() : Boolean{
        // An empty captionMap yields false, so there must be at least one widget and every one of
        // them read.
        var flag = false
        for(key in captionMap.keys){
            if(captionMap[key] == false){
                return false
            }else{
                flag = true
            }
        }
        return flag
    }

    private fun addContentWidget(data: PersonalCampaignItem.ContentData, s1: String?, map: Map<String, String>?) {
        val dataBinding = DataBindingUtil.inflate<ItemHeaderBinding2>(layoutInflater,R.layout.html_widget_ugc,binding.tagsLayout, false)
        if(s1 == "survey_link"){
            if(data.instructions != null  && !data.instructions.isNullOrEmpty()){
                dataBinding.titleView.text = data.instructions!![0]
            }

        }
        else {
            dataBinding.titleView.text = formatHtml(data.html)
            Linkify.addLinks(dataBinding.titleView,Linkify.WEB_URLS)
            dataBinding.titleView.movementMethod = LinkMovementMethod.getInstance()
        }

        if(map != null && s1 != null) {
            dataBinding.valueView.text = map[s1]
        }
        binding.tagsLayout.addView(dataBinding.root)
        // The key is stored as the view tag so the toggle handler can find this widget's entry in
        // captionMap.
        dataBinding.root.tag = s1

        // s1 and step must be non-null here; a null value throws.
        if(getStepDetailViewModel().isStepRead(step?.id!!, s1!!)){
            hintShown = true
            captionMap[s1] = true
            dataBinding.titleView.visibility = View.VISIBLE
            dataBinding.iconView.setImageResource(R.drawable.ic_circular_tick)
            dataBinding.arrowView.setImageResource(R.drawable.ic_arrow_up)
        }else {
            // Only the first unread widget is expanded and marked read automatically, except that
            // the purchase link is always expanded.
            if(!hintShown || s1 == "product_purchase_link") {
                run {
                    hintShown = true
                    captionMap[s1] = true
                    dataBinding.titleView.visibility = View.VISIBLE
                    dataBinding.iconView.setImageResource(R.drawable.ic_circular_tick)
                    dataBinding.arrowView.setImageResource(R.drawable.ic_arrow_up)
                    getStepDetailViewModel().updateStepsReadValue(step?.id!!, s1)
                }
            }
            else {
                // Later unread widgets stay collapsed and keep areAllLinksChecked false until they
                // are opened.
                captionMap[s1] = false
            }
        }
        dataBinding.root.setOnClickListener {
            onHtmlToggleClicked(dataBinding, this@StepDetailFragment, s1, it)
        }
    }

    companion object {

        private fun observeCompletionState(fragment: StepDetailFragment, it: Resource<*>) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    (fragment.activity as AppCompatActivity).setNotTouchable()
                    fragment.binding.progressBar.showProgressBar()
                }
                Resource.Status.SUCCESS -> {
                    (fragment.activity as AppCompatActivity).clearNotTouchable()
                    fragment.binding.progressBar.hideProgressBar()
                    // Proofs are refetched only after completion succeeds; step and its ids must
                    // be non-null here or this throws.
                    fragment.getStepDetailViewModel().fetchProofs(fragment.step?.campaignId!!,fragment.step?.id!!)
                }
                Resource.Status.ERROR -> {
                    it.message?.let { msg -> fragment.showMessage(msg) }
                    (fragment.activity as AppCompatActivity).clearNotTouchable()
                    fragment.binding.progressBar.hideProgressBar()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    fragment.binding.progressBar.hideProgressBar()
                    (fragment.activity as BaseActivity).clearNotTouchable()
                    it.message?.let { msg -> fragment.showMessage(msg) }
                    (fragment.activity as BaseActivity).logout()
                }
            }
        }

        private fun observeProofUploadState(fragment: StepDetailFragment,it: Resource<String>) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    (fragment.activity as AppCompatActivity).setNotTouchable()
                    fragment.binding.progressBar.showProgressBar()
                }
                Resource.Status.SUCCESS -> {
                    (fragment.activity as AppCompatActivity).clearNotTouchable()
                    fragment.binding.progressBar.hideProgressBar()

                    var proofMetaData: ProofRequest ?= null
                    fragment.step?.campaignId?.let { campaignId ->
                        fragment.step?.id?.let { stepId ->
                            proofMetaData = ProofRequest(
                                campaignId
                                , stepId
                                , if (it.data.toString().contains("/media/video/")) 2 else 0
                                , it.data.toString()
                            )
                        }
                    }

                    proofMetaData?.let { it1 -> fragment.getStepDetailViewModel().createProof(it1)}
                }
                Resource.Status.ERROR -> {
                    it.message?.let { msg -> fragment.showMessage(msg) }
                    (fragment.activity as AppCompatActivity).clearNotTouchable()
                    fragment.binding.progressBar.hideProgressBar()
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    fragment.binding.progressBar.hideProgressBar()
                    (fragment.activity as BaseActivity).clearNotTouchable()
                    it.message?.let { msg -> fragment.showMessage(msg) }
                    (fragment.activity as BaseActivity).logout()
                }
            }

        }

        private fun submitLink(linkItem: SearchBarBinding, fragment: StepDetailFragment, view: View?) {
            if(linkItem.inputEditText.text.isNullOrBlank()){
                fragment.showMessage("Invalid Link")
            } else {
                val campaignId = fragment.step?.campaignId
                val stepId = fragment.step?.id
                if (campaignId != null && stepId != null) {
                    // Only this step id gets the Instagram checks below; every other step accepts
                    // any non-blank link.
                    if(fragment.step?.id == 3128){
                        val instagramLink = linkItem.inputEditText.text.toString()
                        if(instagramLink.contains("instagr.com", true) || instagramLink.contains("instagram.com", true) || instagramLink.contains("instagr.am", true)) {
                            // The query string and one trailing slash are stripped first, so a
                            // profile link such as "instagram.com/name/?x=1" reduces to
                            // "instagram.com/name" and the pattern below still catches it.
                            val newinstagramLink = instagramLink.split("?")[0]
                            var instaLinkFinal = newinstagramLink
                            if (instaLinkFinal.endsWith("/")) {
                                instaLinkFinal = instaLinkFinal.substring(0, instaLinkFinal.length - 1)
                            }
                            // A bare profile link matches this pattern and is rejected
                            val pattern: Pattern = Pattern.compile("(?:(?:http|https):\\/\\/)?(?:www.)?(?:instagram.com|instagr.am|instagr.com)\\/([a-zA-Z0-9_.]+)")
                            // A post link has more than one path segment (e.g. "/p/abc"), so it
                            // fails this single-segment pattern and is accepted.
                            if(pattern.matcher(instaLinkFinal).matches()){
                                fragment.showMessage("Not a valid instagram post link")
                                return
                            }
                        }else {
                            fragment.showMessage("Please enter a valid instagram link")
                            return
                        }
                    }
                    fragment.trackAnalyticsEvent(campaignId,stepId,fragment.step?.deliverableType,"CTA_SD_TextBoxSubmit")
                    // A tag on the title view carries the id of an existing proof, so the link
                    // replaces that proof instead of creating a new one.
                    if( linkItem.titleTextView.tag != null) {
                        fragment.getStepDetailViewModel().updateProof(linkItem.titleTextView.tag as Int,ProofRequest(campaignId, stepId, 1, linkItem.inputEditText.text.toString()))
                    }else {
                        val input = linkItem.inputEditText.text.toString()
                        fragment.getStepDetailViewModel().createProof(
                            ProofRequest(campaignId, stepId, 1, input)
                        )
                    }
                }
            }
        }
    }
}
