package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentStepDetailBinding
import app.binding.ItemLinksBinding
import app.data.Resource
import app.data.Resource.Status
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaign.UploadedProof.Proof
import com.selvilor.mymoney.common.GetHelpDialogFragment
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem.Step
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import logging.Logger

// Fragment responsible for loading step details, managing proofs, handling uploads,
// countdown state, and submission actions for a single campaign step.
@AndroidEntryPoint
class StepDetailFragment : AppFragment<FragmentStepDetailBinding?>(), ActivityCompat.OnRequestPermissionsResultCallback {

    private val stepDetailViewModel: StepDetailViewModel by viewModels()

    // The currently displayed step.
    private var step: Step? = null

    companion object {
        const val ARG_CAMPAIGN_STEP = "campaign_step"
        const val ARG_BROWSE_PRODUCT = "ARG_BROWSE_PRODUCT"
    }

    // Re-fetches the current step.
    override fun onRefresh() {
        // Does nothing until a step has been bound. A refresh reloads without coachmark or loader.
        step?.let {
            super.onRefresh()
            loadStep(it.id!!, false, false)
        }
    }

    override fun createDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentStepDetailBinding = FragmentStepDetailBinding.inflate(inflater, container, false)

    override fun init(savedInstanceState: Bundle?) {
        // The lazies are created per view in init, and loadStep forces the proof list on first
        // use.
        proofListObserver = lazy { mutableListOf() }
        coachmarkViewModel = lazy { CoachmarkViewModel(requireActivity()) }
        observeViewModel()
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            updateScrollButtonVisibility()
        }
    }

    // Shows the close-step action only for campaign types that allow manual closure.
    private fun showCloseCta() {
        binding2?.closeCampaignButton?.visibility =
            if (Constants.CAMPAIGN_WITH_MANUAL_CLOSING_ALLOWED.contains(step?.campaignTypeId)) View.VISIBLE else View.GONE
    }

    // Hides the bottom card once the scroll view has reached its end.
    private fun updateScrollButtonVisibility() {
        // Hide the card only at the exact bottom. For example, last child bottom 2000, height 800
        // and scrollY 1200 give 0, so the card is hidden. Any other value, including overscroll,
        // shows it. This runs on every scroll change, so it replaces the visibility set in
        // updateBodyEnabled.
        val lastChild = binding.scrollView.getChildAt(binding.scrollView.childCount - 1)
        val bottomScrollDiff =
            lastChild.bottom - (binding.scrollView.height + binding.scrollView.scrollY)
        if (bottomScrollDiff == 0) {
            binding.card.visibility = View.GONE
        } else {
            binding.card.visibility = View.VISIBLE
        }
    }

    // Starts step loading for the given step id with optional coachmark and loader behavior.
    private fun loadStep(id: Int, toShowCoachmark: Boolean, showLoader: Boolean) {
        // Clear the cached proofs before re-requesting so the new response is not merged with the
        // old list.
        proofListObserver.value.clear()
        stepDetailViewModel.postSubmitStep(id, toShowCoachmark, showLoader)

    }

    // Re-fetches the current step with coachmark enabled.
    fun reloadStep() {
        step?.let {
            loadStep(
                id = it.id!!,
                toShowCoachmark = true,
                showLoader = true
            )
        }
    }

    private fun observeViewModel() {
        // Both step streams bind a step. Only the postSubmit stream, fed by loadStep, also runs
        // the proof-collection CTA handling.
        stepDetailViewModel.stepDetailResultLiveData.observe(viewLifecycleOwner, ::handleProofUploadState)
        stepDetailViewModel.postSubmitStepDetailResultLiveData.observe(viewLifecycleOwner, ::handleStepLoadState)
        stepDetailViewModel.proofCreateResultLiveData.observe(viewLifecycleOwner, ::observeCompletionState)
        stepDetailViewModel.uriResultLiveData.observe(viewLifecycleOwner, ::observeProofUploadState)
        stepDetailViewModel.proofsResultLiveData.observe(viewLifecycleOwner, ::onProofsStateChanged)
        stepDetailViewModel.completeStepResultLiveData.observe(viewLifecycleOwner, ::onSubmitProofStateChanged)
        stepDetailViewModel.paymentModesResultLiveData.observe(viewLifecycleOwner, ::onLastStepStateChanged)
        stepDetailViewModel.userDetailResultLiveData.observe(viewLifecycleOwner, ::onProfileStateChanged)
        stepDetailViewModel.cancelResultLiveData.observe(viewLifecycleOwner, ::onFinishStateChanged)
    }

    private fun handleProofUploadState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                showProgressBar(binding.progressBar)
            }
            Status.SUCCESS -> {
                // Dropping the old section bindings lets bindStepState rebuild the proof layouts
                // from the new step.
                binding.tagsLayout.removeAllViews()
                photoWidgetBinding = null
                bodyBinding = null
                binding3 = null
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
                val baseResponse = res.data as BaseResponse<*>?
                val step = baseResponse?.data?.result?.get(0) as Step?
                bindStepState(step, false)
                // Analytics fire only when the response carries a campaign id.
                val id = ((res.data as BaseResponse<*>?)?.data?.result?.get(0) as Step?)?.campaignId
                id?.let {
                    trackAnalyticsEvent(it, this.step?.id, this.step?.deliverableType, "SL_SD")
                }

            }
            Status.ERROR -> {
                res.message?.let { showErrorMessage(it) }
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
            }
            // Unlock the screen and hide the loader before logout, so the activity is not left
            // untouchable.
            Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.progressBar)
                clearNotTouchable(activity as BaseActivity)
                res.message?.let { showErrorMessage(it) }
                (activity as BaseActivity).logout()
            }

        }
    }

    // Applies fetched step data to all detail sections and recreates proof layouts.
    private fun bindStepState(
        step: Step?,
        shouldHandleProofCollectionCta: Boolean,
    ) {
        // Assign the step before anything else, because loadList reads step?.id!! and would throw
        // on a stale or missing step.
        this.step = step
        if (shouldHandleProofCollectionCta) {
            handleProofCollectionCta()
        }
        bindStep(step)
        loadList()
        binding.tagsLayout.removeAllViews()
        step?.let { currentStep ->
            binding.stepNumberTextViews.text = currentStep.stepNumber.toString()
            binding.stepNumberTextView.text = "STEP"
            binding.titleTextView.text = currentStep.title
            // Both dates must be present, otherwise this throws.
            binding.startDateTimeTextView.text = formatDate(currentStep.startDate!!, pattern = DateUtil.MMMM_D_YYYY_COMMA) + " - " + formatDate(currentStep.endDate!!, pattern = DateUtil.MMMM_D_YYYY_COMMA)
            binding.readMoreTextView.visibility = View.VISIBLE
            binding.readMoreTextView.setOnClickListener {
                val bundle = Bundle().apply {
                    putInt("campaign_id", currentStep.campaignId!!)
                    putInt("step_id", currentStep.id!!)
                }
                findNavController().navigate(com.selvilor.mymoney.R.id.campaignReadMoreFragment, bundle)
            }
            binding.tagsLayout.removeAllViews()
            TagLayoutUtil.addTags(
                requireActivity(),
                binding.tagsLayout,
                currentStep.contentData?.groupIdList,
                currentStep.contentData?.groupNameList
            )
        }
    }

    // Loads and renders the proof list associated with the current step.
    private fun loadList() {
        // Requires a bound step with an id, otherwise this throws. The response arrives in
        // onProofsStateChanged.
        stepDetailViewModel.fetchProofs(step?.id!!)
        binding.progressBar.visibility = View.VISIBLE
    }

    // Enables or disables proof-editing controls based on the step's completion state.
    private fun updateBodyEnabled() {
        // Only COMPLETED locks the controls. Every other status leaves them editable.
        val isClosedOrEnded = step?.status == CampaignStatus.COMPLETED.code
        bodyBinding?.editLinkSwitch?.visibility = if (isClosedOrEnded) View.GONE else View.VISIBLE
        bodyBinding?.rowLayout?.isEnabled = !isClosedOrEnded
        bodyBinding?.addNewButton?.isEnabled = !isClosedOrEnded
        binding.card.visibility = if (isClosedOrEnded) View.GONE else View.VISIBLE
        showCloseCta()
    }

    private fun observeCompletionState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                showProgressBar(binding.progressBar)
            }
            Status.SUCCESS -> {
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
                // Only the first result is used. markAsDone runs only when it is a Proof and a
                // step id is bound, and its analytics are skipped with it.
                val proof = (res.data as? BaseResponse<*>)?.data?.result?.get(0)
                if (proof is Proof) {
                    this.step?.id?.let {
                        // The created proof must carry an id here.
                        stepDetailViewModel.markAsDone(proof.id!!, false, MarkAsDoneRequest(it))
                        trackAnalyticsEvent(
                            proof.campaignId,
                            proof.campaignStepId,
                            deliverableType = proof.deliverableType,
                            action = Events.ADD_LINK_SUCCESS
                        )
                    }
                }
            }
            Status.ERROR -> {
                res.message?.let { showErrorMessage(it) }
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
            }
            Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.progressBar)
                clearNotTouchable(activity as BaseActivity)
                res.message?.let { showErrorMessage(it) }
                (activity as BaseActivity).logout()
            }
        }


    }

    private fun handleStepLoadState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                showProgressBar(binding.progressBar)
            }
            Status.SUCCESS -> {
                binding.tagsLayout.removeAllViews()
                photoWidgetBinding = null
                bodyBinding = null
                binding3 = null
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
                val baseResponse = res.data as BaseResponse<*>?
                val step = baseResponse?.data?.result?.get(0) as Step?
                bindStepState(step, true)
            }
            Status.ERROR -> {
                res.message?.let { showErrorMessage(it) }
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
            }
            Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.progressBar)
                clearNotTouchable(activity as BaseActivity)
                res.message?.let { showErrorMessage(it) }
                (activity as BaseActivity).logout()
            }
        }
    }

    private fun observeProofUploadState(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                showProgressBar(binding.progressBar)
            }
            Status.SUCCESS -> {
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
                val uploadResult =
                    (((res.data as? BaseResponse<*>)?.data as? GenericData)?.result as? List<UploadResult?>)?.get(0)
                uploadResult?.url?.let {
                    uploadProof(uploadResult, it)
                }
            }
            Status.ERROR -> {
                // After a failed upload, both edit switches are turned off so the toggle does not
                // stay on.
                bodyBinding?.let {
                    it.editLinkSwitch.isChecked = false
                }
                binding3?.let {
                    it.editLinkSwitch.isChecked = false
                }
                res.message?.let { showErrorMessage(it) }
                clearNotTouchable(activity as AppCompatActivity)
                hideProgressBar(binding.progressBar)
            }
            Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.progressBar)
                clearNotTouchable(activity as BaseActivity)
                res.message?.let { showErrorMessage(it) }
                (activity as BaseActivity).logout()
            }
        }


    }

    private fun onProofsStateChanged(res: Resource<*>) {
        when (res.status) {
            Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            Status.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                val proofs = ((res.data as? BaseResponse<*>)?.data as? GenericData)?.result as? MutableList<Proof?>
                proofs?.let {
                    // Deliverable type 1 replaces the whole proof list and rebuilds its views.
                    // Other types append one row per non-null proof to the existing rows.
                    if (step?.deliverableType == 1) {
                        this.proofs = (it as? MutableList<Proof>) ?: mutableListOf()
                        createProofViews()
                    } else {
                        proofs.filterNotNull().forEach {
                            addProofView(it)
                        }
                    }
                }
            }
            Status.ERROR -> {
                binding.progressBar.visibility = View.GONE
                res.message?.let { showErrorMessage(msg = it) }
            }
            Status.AUTHENTICATION_FAILURE -> {
                binding.progressBar.visibility = View.GONE
                res.message?.let { showErrorMessage(msg = it) }
                (activity as BaseActivity).logout()
            }
        }
    }

    /**
     * Requires bodyBinding to be inflated already, otherwise this throws.
     */
    private fun addProofView(proof: Proof) {
        val linkItem: ItemLinksBinding = DataBindingUtil.inflate(
            layoutInflater,
            com.selvilor.mymoney.R.layout.item_links,
            bodyBinding!!.rowLayout,
            false
        )
        linkItem.inputEditText.setText(proof.url)
        linkItem.titleTextView.text = getString(com.selvilor.mymoney.R.string.all_update)
        linkItem.titleTextView.tag = proof.id


        // Status 2 is a rejected proof; 3 and 1 lock the link; any other status leaves it editable.
        when (proof.proofStatus) {
            2 -> {
                linkItem.actionTextView.visibility = View.VISIBLE
                linkItem.actionTextView.text = proof.feedback?.instructions.joinLines()
                linkItem.titleTextView.visibility = View.VISIBLE
                linkItem.inputEditText.apply {
                    isEnabled = true
                    background = this@StepDetailFragment.context?.let {
                        ContextCompat.getDrawable(
                            it, com.selvilor.mymoney.R.drawable.rejected_link_bg
                        )
                    }
                }

                step?.apply {
                    // The rejected-submission message is shown only while the step is
                    // ACTION_REQUIRED.
                    if (status == CampaignStatus.ACTION_REQUIRED.code) {
                        val message = getString(com.selvilor.mymoney.R.string.submission_rejected_pls_edit_label)
                        setStatusText(message, com.selvilor.mymoney.R.color.appRed)
                    }
                }

            }
            3 -> {
                linkItem.actionTextView.visibility = View.GONE
                linkItem.titleTextView.visibility = View.GONE
                linkItem.inputEditText.apply {
                    isEnabled = false
                    background =
                        this@StepDetailFragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                com.selvilor.mymoney.R.drawable.add_link_bg
                            )
                        }

                }
            }
            1 -> {
                linkItem.actionTextView.visibility = View.GONE
                linkItem.titleTextView.visibility = View.GONE
                linkItem.inputEditText.apply {
                    isEnabled = false
                    background =
                        this@StepDetailFragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                com.selvilor.mymoney.R.drawable.add_link_bg
                            )
                        }

                }
            }

            else -> {
                linkItem.actionTextView.visibility = View.GONE
                linkItem.titleTextView.visibility = View.VISIBLE
                linkItem.inputEditText.apply {
                    isEnabled = true
                    background =
                        this@StepDetailFragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                com.selvilor.mymoney.R.drawable.add_link_bg
                            )
                        }

                }
            }
        }

        // A completed step overrides the per-status setup: every row is disabled and its update
        // button hidden, rejected ones included.
        val isCompleted = step?.status == CampaignStatus.COMPLETED.code
        if (isCompleted) {
            bodyBinding?.secondText?.visibility = View.VISIBLE
            linkItem.titleTextView.visibility = View.GONE
            linkItem.inputEditText.isEnabled = false
        }

        linkItem.titleTextView.setOnClickListener {
            submitLink(linkItem, this, it)
        }

        bodyBinding!!.rowLayout.addView(linkItem.root)
    }

    // Validates the entered link (Instagram post links for step 3128), then updates the
    // existing proof when the button carries a proof id, or creates a new one.
    private fun onLinkSubmitClicked(linkItem: ItemLinksBinding, view: View) {
        val text = linkItem.inputEditText.text
        // A blank link shows "Invalid Link". A missing campaign or step id does nothing.
        if (!text.isNullOrBlank()) {
            if (step?.campaignId != null && step?.id != null) {
                if (step?.id == 3128) {
                    val link = linkItem.inputEditText.text.toString()
                    // The host check is case-insensitive and only looks for a substring, so any
                    // text containing one of these hosts gets past this first gate.
                    if (!link.contains("instagr.com", true) && !link.contains("instagram.com", true)
                        && !link.contains("instagr.am", true)
                    ) {
                        showErrorMessage("Please enter a valid instagram link")
                        return
                    }
                    // Strip the query and one trailing slash before matching, so
                    // "instagram.com/name/?hl=en" becomes "instagram.com/name" and fails the
                    // profile check below. A post link like "instagram.com/p/abc" has a second
                    // path segment, which the pattern's character class cannot match, so it
                    // passes.
                    var postLink = link.split("?")[0]
                    if (postLink.endsWith("/")) {
                        postLink = postLink.substring(0, postLink.length - 1)
                    }
                    // A bare profile link matches this pattern and is not a post.
                    if (Pattern.compile("(?:(?:http|https):\\/\\/)?(?:www.)?(?:instagram.com|instagr.am|instagr.com)\\/([a-zA-Z0-9_.]+)")
                            .matcher(postLink).matches()
                    ) {
                        showErrorMessage("Not a valid instagram post link")
                        return
                    }
                }
                // Analytics fire only after validation has passed, once per create or update.
                trackAnalyticsEvent(step?.campaignId!!, step?.id, step?.deliverableType, "CTA_SD_TextBoxSubmit")
                // The tag is the proof id set in addProofView, so rows built from a fetched proof
                // update it and untagged rows create a new proof.
                if (linkItem.titleTextView.tag != null) {
                    val request = ProofRequest(step?.campaignId!!, step?.id!!, 1, linkItem.inputEditText.text.toString())
                    stepDetailViewModel.updateProof(linkItem.titleTextView.tag as Int, request)
                } else {
                    val request = ProofRequest(step?.campaignId!!, step?.id!!, 1, linkItem.inputEditText.text.toString())
                    stepDetailViewModel.createProof(request)
                }
            }
        } else {
            showErrorMessage("Invalid Link")
        }
    }

    private fun showGetHelpDialog(view: View) {
        try {
            val bundle = Bundle().apply {
                putString("campaignName", step?.campaignName)
                // A null campaign id throws here. The catch below logs it and the dialog is not
                // shown.
                putInt("campaignId", step?.campaignId!!)
            }
            step?.campaignId?.let {
                trackAnalyticsEvent(
                    campaignId = it,
                    campaignStepId = step?.id,
                    deliverableType = step?.deliverableType,
                    action = "CTA_SD_Help"
                )
            }
            val getHelpFragment = GetHelpDialogFragment()
            getHelpFragment.arguments = bundle
            // The dialog is shown only while attached to an activity.
            activity?.supportFragmentManager?.let { it1 ->
                getHelpFragment.show(
                    it1, "Get Help"
                )
            }
        } catch (e: java.lang.Exception) {
            Logger.d(e)
        }
    }
}
