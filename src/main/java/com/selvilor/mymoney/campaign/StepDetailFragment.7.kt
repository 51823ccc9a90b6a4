package com.selvilor.mymoney.campaign

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.o_2
import app.binding.FormBinding
import app.binding.ItemFaqBinding
import app.binding.LabeledTextsBinding
import app.binding.MultiSectionBinding
import app.binding.ReferEarnBaseBinding
import app.binding.TwoTextBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import app.navigation2.SpacingDecoration
import java.util.Date

class StepDetailFragment : Hilt_StepDetailFragment(), androidx.core.app.b_2.f_2 {

    /**
     * Must be assigned before getStepDetailViewModel is first called, or the lateinit access
     * throws.
     */
    private lateinit var proofListObserver: Lazy<StepDetailViewModel>
    private val pendingProofs = mutableListOf<UploadedProof.Proof>()
    private var primaryAdapter: ProofAdapter? = null

    private val proofs = mutableListOf<UploadedProof.Proof>()

    private val captionProofs = mutableListOf<UploadedProof.Proof>()
    private var uploadedProof: UploadedProof? = null

    private lateinit var mediaClickListener: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit
    private lateinit var mediaClickListener2: (View, Int, List<PersonalCampaignItem.MediaData>) -> Unit
    private lateinit var onProofPhotoClick: (View, Int, List<UploadedProof.Proof>) -> Unit
    private lateinit var onRejectedProofClick: (View, Int, List<UploadedProof.Proof>) -> Unit

    private var pendingLink: String? = null

    private var isSubmitting: Boolean = false
    private var mediaAdapter: ProofAdapter? = null
    private var bindingHolder: ProofAdapter2? = null
    private var photoWidgetBinding: MultiSectionBinding? = null
    private var binding2: TwoTextBinding? = null
    private var binding3: FormBinding? = null
    private var step: PersonalCampaignItem.Step? = null
    private var bindingBody: LabeledTextsBinding? = null
    private var captionMap: HashMap<String, Boolean>? = null
    private var countDownTimer: CountDownTimer? = null
    private var footerBinding: ReferEarnBaseBinding? = null

    private lateinit var coachmarkViewModel: Lazy<CoachmarkSharedViewModel>

    private var completeStepDialog: CompleteStepDialogFragment? = null
    private var productUnavailableDialog: ProductUnavailableDialogFragment? = null
    private var purchaseProductDialog: PurchaseProductDialogFragment? = null

    companion object {

        private fun scrollMediaForward(binding: ItemFaqBinding, view: View) {
            val faqRecyclerView = binding.faqRecyclerView
            val lm = faqRecyclerView.layoutManager as LinearLayoutManager
            faqRecyclerView.s1(lm.i2() + 1)
        }

        private fun scrollMediaBackward(binding: ItemFaqBinding, view: View) {
            val faqRecyclerView = binding.faqRecyclerView
            val lm = faqRecyclerView.layoutManager as LinearLayoutManager
            faqRecyclerView.s1(lm.i2() - 1)
        }

        private fun onAddLinkClick(fragment: StepDetailFragment, view: View) {
            fragment.addLinkView()
        }

        private fun onPhotoUploadClick(fragment: StepDetailFragment, view: View) {
            val campaignId = fragment.step?.campaignId
            val stepId = fragment.step?.id
            // Without both ids no request is built, and the click does nothing.
            val proofRequest = if (campaignId == null || stepId == null) {
                null
            } else {
                val proofUrl ="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/user%2FYOUR_USER_ID%2Fmedia%2Fdocument%2Fimage%3A324935_20211220_155942?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                ProofRequest(
                    campaignId = campaignId,
                    stepId = stepId,
                    proofType = 0,
                    proofUrl = proofUrl
                )
            }
            proofRequest?.let {
                fragment.getStepDetailViewModel().createProof(it)
            }
        }


        private fun onVideoUploadLongClick(fragment: StepDetailFragment, view: View): Boolean {
            val campaignId = fragment.step?.campaignId
            val stepId = fragment.step?.id
            val proofRequest = if (campaignId == null || stepId == null) {
                null
            } else {

                val proofUrl ="https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/user%2FYOUR_USER_ID%2Fmedia%2Fvideo%2Fdocument%2Fvideo%3A324291_20211220_155437?alt=media&token=YOUR_DOWNLOAD_TOKEN"
                ProofRequest(
                    campaignId = campaignId,
                    stepId = stepId,
                    proofType = 2,
                    proofUrl = proofUrl
                )
            }
            proofRequest?.let {
                fragment.getStepDetailViewModel().createProof(it)
            }
            // Returning true consumes the long press, so a plain click does not also fire.
            return true
        }

        private fun onUploadResult(fragment: StepDetailFragment, result: ActivityResult) {
            // Proofs are refetched only on RESULT_OK. The forced unwraps throw if the step or its
            // ids are null at that point.
            if (result.resultCode == Activity.RESULT_OK) {
                fragment.getStepDetailViewModel().fetchProofs(
                    fragment.step?.campaignId!!,
                    fragment.step?.id!!
                )
            }
        }
    }

    private fun getCoachmarkSharedViewModel(): CoachmarkSharedViewModel {
        return coachmarkViewModel.value
    }

    private fun getStepDetailViewModel(): StepDetailViewModel {
        return proofListObserver.value
    }

    private fun addMediaCaptionWidget(
        taskMedia: List<PersonalCampaignItem.MediaData>,
        taskCaption: String?,
        captionList: Map<String, String>?
    ) {
        val tagsLayout = getBinding().stepsContainer
        val captionBinding = DataBindingUtil.inflate<ItemFaqBinding>(
            layoutInflater,
            R.layout.media_caption_widget,
            tagsLayout,
            false
        )
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        captionBinding.faqRecyclerView.layoutManager = linearLayoutManager
        o_2().b(captionBinding.faqRecyclerView)
        captionBinding.faqRecyclerView.addItemDecoration(
            SpacingDecoration(
                resources.getDimensionPixelSize(R.dimen.space_10)
            )
        )


        // The title is looked up by the caption key. If the list or key is null, the text stays as
        // inflated; if the key is absent from the map, the text is set to null.
        if (captionList != null && taskCaption != null) {
            captionBinding.titleTextView.text = captionList[taskCaption]
        }

        // The scroll icon appears only when there is more than one item to move between.
        if (taskMedia.size > 1) {
            captionBinding.iconImageView.visibility = View.VISIBLE
        }
        val mediaCaptionAdapter = MediaCaptionAdapter(
            mediaItems = taskMedia as MutableList<PersonalCampaignItem.MediaData>,
            onMediaClick = mediaClickListener2,
            submissionStatus = step?.submissionContent?.items,
            status = step?.content?.items
        )
        captionBinding.faqRecyclerView.adapter = mediaCaptionAdapter

        captionBinding.faqRecyclerView.l(
            ScrollVisibilityListener(
                captionBinding
            )
        )
        captionBinding.iconImageView.setOnClickListener {
            scrollMediaForward(captionBinding, it)
        }
        captionBinding.closeImageView.setOnClickListener {
            scrollMediaBackward(captionBinding, it)
        }
        tagsLayout.addView(captionBinding.root)
    }


    /**
     * Returns only proofs with proofStatus 0. A missing uploadedProof or proof list gives an empty
     * list.
     */
    private fun getUnfilteredProofs(): List<UploadedProof.Proof> {
        return if (uploadedProof?.proofs == null) {
            emptyList()
        } else {
            uploadedProof!!.proofs!!.filter {
                it.proofStatus == 0
            }
        }
    }


    private fun getProofsByType(type: String): List<UploadedProof.Proof> {
        if (uploadedProof == null || uploadedProof?.proofs == null) {
            return ArrayList()
        }

        val proofs = uploadedProof!!.proofs!!

        // urlType 0 and 2 both count as media, 3 as caption and 1 as link. An unknown type gives
        // an empty list.
        val rv = when (type) {
            "media" -> proofs.filter { it.urlType == 0 || it.urlType == 2 }
            "caption" -> proofs.filter { it.urlType == 3 }
            "link" -> proofs.filter { it.urlType == 1 }
            else -> ArrayList()
        }

        return rv
    }

    /**
     * This and removeRejectedProofs split a list on proofStatus 2. Both keep the input order, and
     * together they cover every item exactly once.
     */
    private fun getRejectedProofs(proofs: List<UploadedProof.Proof>): List<UploadedProof.Proof> {
        val rv = ArrayList<UploadedProof.Proof>()

        for (i in proofs) {
            if (i.proofStatus == 2) {
                rv.add(i)
            }
        }
        return rv
    }

    private fun removeRejectedProofs(proofs: List<UploadedProof.Proof>): List<UploadedProof.Proof> {
        val rv = ArrayList<UploadedProof.Proof>()
        for (i in proofs) {
            if (i.proofStatus != 2) {
                rv.add(i)
            }
        }

        return rv
    }

    private fun addUploadPlaceholder() {
        setupPhotoWidget()

        // A placeholder is added only while the step is awaiting action, rejected or under
        // moderation. In every other status the widget is shown without one.
        if (step?.status == CampaignStatus.ACTION_REQUIRED.code ||
            step?.status == CampaignStatus.REJECTED.code ||
            step?.status == CampaignStatus.UNDER_MODERATION.code
        ) {
            val proof = UploadedProof.Proof(null, null, -1, 0, null, null, null, "", 10)
            pendingProofs.add(proof)
            primaryAdapter?.o()

            if (pendingProofs.isNotEmpty()) {
                photoWidgetBinding?.subtitleText?.visibility = View.VISIBLE
                photoWidgetBinding?.footerText?.visibility = View.VISIBLE
            }
        }
    }

    private fun setupPhotoWidget() {
        val tagsLayout = getBinding().stepsContainer
        // The widget is inflated and added to the container only once. Later calls reuse the
        // existing binding and adapters.
        if (photoWidgetBinding == null) {
            photoWidgetBinding = DataBindingUtil.inflate<MultiSectionBinding>(
                layoutInflater,
                R.layout.photo_widget,
                tagsLayout,
                false
            )
            // Both proof lists use a 4-column grid with the same spacing. The third list is a
            // vertical linear list.
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)

            val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.space_10)
            photoWidgetBinding?.secondList?.layoutManager = gridLayoutManager
            photoWidgetBinding?.firstList?.layoutManager =
                GridLayoutManager(requireContext(), 4)

            photoWidgetBinding?.secondList?.addItemDecoration(SpacingDecoration(horizontalSpacing))
            photoWidgetBinding?.firstList?.addItemDecoration(SpacingDecoration(horizontalSpacing))
            // Test upload shortcuts, only for staging and automation builds
            if ("live" == "staging" || "live" == "automation") {
                photoWidgetBinding?.sectionTitle?.setOnClickListener {
                    onPhotoUploadClick(this, it)
                }

                photoWidgetBinding?.sectionTitle?.setOnLongClickListener {
                    onVideoUploadLongClick(this, it)
                }

            }

            mediaAdapter = ProofAdapter(step?.status, captionProofs, onProofPhotoClick)

            photoWidgetBinding?.secondList?.adapter = mediaAdapter
            primaryAdapter = ProofAdapter(step?.status, pendingProofs, onProofPhotoClick)
            photoWidgetBinding?.firstList?.adapter = primaryAdapter

            val linearLayoutManager = LinearLayoutManager(activity)
            photoWidgetBinding?.thirdList?.layoutManager = linearLayoutManager
            bindingHolder = ProofAdapter2(step?.status, proofs, onRejectedProofClick)
            photoWidgetBinding?.thirdList?.adapter = bindingHolder



            tagsLayout.addView(photoWidgetBinding?.root)
        }
    }

    private fun startCountdown() {
        // submissionDate is in seconds and is scaled to milliseconds; for example 1,700 s becomes
        // 1,700,000 ms. Throws if step or submissionDate is null.
        val endTime = step?.submissionDate!! * 1000

        // Milliseconds left until the deadline. If the deadline has passed, this is zero or
        // negative, and CountDownTimer calls onFinish at once without any tick.
        val difference: Long = endTime - Date().getTime()

        countDownTimer = object : CountDownTimer(difference, 1000) {
            override fun onTick(millisecondsUntilFinished: Long) {
                try {
                    // Ticks keep arriving after the fragment detaches, so the binding is touched
                    // only while an activity is attached.
                    if (activity != null) {
                        val countown_t = getStepTitle()

                        getBinding().countdownText.setText(countown_t)
                        // A blank title stops the timer. A cancelled CountDownTimer never calls
                        // onFinish, so linksLayout stays visible in that case.
                        if (countown_t.isBlank()) {
                            countDownTimer?.cancel()
                        }
                    }
                } catch (e: Exception) {
                    timber.log.Timber.d(e)
                }
            }

            override fun onFinish() {
                try {
                    getBinding().linksLayout.setVisibility(View.GONE)
                } catch (e: Exception) {
                    timber.log.Timber.d(e)
                }

            }
        }
        countDownTimer?.start()
    }


    private fun addProductPurchaseWidget(
        taskDescription: String,
        taskTitle: String,
        captionMap: Map<String, String>?
    ) {
        val tagsLayout = getBinding().stepsContainer

        // Each call inflates and adds a new view and replaces binding2. Views added earlier stay
        // in the container.
        binding2 = DataBindingUtil.inflate<TwoTextBinding>(
            layoutInflater,
            R.layout.product_purchase_widget,
            tagsLayout,
            false
        )

        // The withdraw entry is shown only when canWithdrawParticipation is exactly true; null
        // counts as false.
        if (step?.canWithdrawParticipation == true) {
            binding2?.firstTextView?.visibility = View.VISIBLE
            binding2?.firstTextView?.setOnClickListener {
                onProductCheckClick(this, it)
            }
        } else {
            binding2?.firstTextView?.visibility = View.GONE
        }
        binding2?.secondTextView?.setOnClickListener {
            onLinkClick(this, taskDescription, it)
        }
        tagsLayout.addView(binding2?.root)
    }

    /**
     * All three proof lists are emptied before the sections are rebuilt, so a repeat call does not
     * stack old entries.
     */
    private fun refreshSections(configuredWidgets: List<Int>) {
        pendingProofs.clear()
        proofs.clear()
        captionProofs.clear()
        // Widget codes: 1 and 2 share the upload section, 0 adds the link widget, 3 the caption widget
        for (i in configuredWidgets) {
            if (i == 1 || i == 2) {
                // Codes 1 and 2 both lead here. The placeholder is added at most once while
                // pendingProofs already holds one. For other statuses nothing is added, and the
                // repeat setupPhotoWidget call does nothing.
                if (pendingProofs.isEmpty()) {
                    addUploadPlaceholder()
                }
            } else if (i == 0) {
                addLinkWidget()
            } else if (i == 3) {
                addCaptionWidget()
            }
        }
    }

}
