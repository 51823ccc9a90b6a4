/*
 * Shows a horizontally paged list of images taken from intent extras: reference media in
 * "mediaList" with CampaignMediaAdapter, or uploaded proofs in "proofMediaList" with ProofAdapter.
 * If both extras are present, the proof adapter is set last and wins. currentPosition is shared by
 * the scroll listener, the two arrow buttons and the proof refresh, and it decides which arrows
 * are visible. A proof click asks the view model to delete it. When proofCreateResultLiveData
 * succeeds, the activity sets RESULT_OK and refetches proofs, which are filtered by url type and
 * status and copied into the shown list. A download stores its url first, so the permission
 * callback can retry it.
 */
package com.selvilor.mymoney.campaign

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageViewerActivityBinding
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.setNotTouchable
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.PersonalCampaignItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageViewerActivity : Hilt_ImageViewerActivity() {

    /**
     * Index of the item in view: starts from the "currentPosition" extra, moves one step per arrow
     * click, follows settled scrolls and is clamped after a proof refresh.
     */
    private var currentPosition: Int = 0
    /**
     * Set once an idle-state position change has been handled and cleared on drag or settle, so
     * each gesture updates the arrows at most once.
     */
    private var scrolling: Boolean = false
    private val viewModel: StepDetailViewModel by viewModels()
    /**
     * Only a click on the downloadImage view acts; url is saved before downloading so
     * onRequestPermissionsResult can retry with the same address.
     */
    private val mediaClickListener: ((View, Int, PersonalCampaignItem.MediaData) -> Unit) =
        { view, _, item ->
            when (view.id) {
                R.id.downloadImage -> {
                    logEvent(campaignId,"CTA_PE_DownloadImage")
                    url = item.mediaUrl!!
                     downloadImage(item.mediaUrl!!)
                }
            }
        }
    /**
     * Deletes the clicked proof by id; view and position are ignored, and the event is tagged with
     * campaignId.
     */
    private val proofClickListener: (View, Int, UploadedProof.Proof) -> Unit = { _, _, item ->
        logEvent(campaignId,"CTA_PE_Delete")
        viewModel.deleteProof(item.id)
    }
    private lateinit var referenceAdapter: CampaignMediaAdapter
    private lateinit var proofsAdapter: ProofAdapter
    /**
     * stepId, campaignId and stepStatus stay -1 unless all three extras are present.
     */
    private var stepId: Int = -1
    private var campaignId: Int = -1
    private var stepStatus: Int = -1
    /**
     * After a refresh, "non_rejected" keeps proofs whose status is not 2, and any other value
     * keeps only status 2.
     */
    private var proofType: String = ""
    /**
     * Initialised only when "proofMediaList" is present; the proof branch below reads it whenever
     * "mediaList" is absent.
     */
    private lateinit var proofMediaList: ArrayList<UploadedProof.Proof>
    private lateinit var mediaList: ArrayList<PersonalCampaignItem.MediaData>
    private lateinit var binding: ImageViewerActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImageViewerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        observeViewModel()

        currentPosition = intent.getIntExtra("currentPosition", 0)

        // Horizontal layout with vertical scrolling turned off.
        binding.imageList.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically() = false
        }

        if (intent.hasExtra("mediaList")) {
            mediaList = intent.getParcelableArrayListExtra("mediaList")!!
            referenceAdapter = CampaignMediaAdapter(this, mediaList, mediaClickListener)
            binding.imageList.adapter = referenceAdapter
        }

        if (intent.hasExtra("proofMediaList")) {

            // These ids are used later to refetch proofs and to tag analytics events, and
            // stepStatus is handed to ProofAdapter.
            if (intent.hasExtra("stepId") && intent.hasExtra("campaignId") && intent.hasExtra("stepStatus")) {
                stepId = intent.getIntExtra("stepId", 0)
                campaignId = intent.getIntExtra("campaignId", 0)
                stepStatus = intent.getIntExtra("stepStatus", 0)
                proofType = intent.getStringExtra("proofType")!!
                logEvent(campaignId,"SL_PE")

            } else {
                showToast("Missing Parameters")
                onBackPressed()
            }

            proofMediaList = intent.getParcelableArrayListExtra("proofMediaList")!!
            proofsAdapter = ProofAdapter(stepStatus, proofMediaList, proofClickListener)
            // Replaces any reference adapter set above.
            binding.imageList.adapter = proofsAdapter
        }

        // When scrolling stops, the first fully visible item becomes current, and a partly visible
        // state (NO_POSITION) is ignored. Example: swiping from item 0 to 1 with 3 items gives
        // newPosition 1, so currentPosition becomes 1 and both arrows show.
        binding.imageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    layoutManager?.let {
                        val newPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                        if (newPosition != RecyclerView.NO_POSITION) {
                            if (newPosition != currentPosition && !scrolling) {
                                scrolling = true
                                currentPosition = newPosition
                                updateNavButtons(recyclerView.adapter?.itemCount ?: 0)
                            }
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    scrolling = false
                }
            }
        })
        // Opens at the requested item.
        binding.imageList.scrollToPosition(currentPosition)

        // Initial arrows: with one item both are hidden; at index 0 nextImage is hidden; at the
        // last index previousImage is hidden. Example: 3 items at 0 show only previousImage.
        if (intent.hasExtra("mediaList")) {
            if (mediaList.size == 1) {
                binding.nextImage.visibility = View.GONE
                binding.previousImage.visibility = View.GONE
            } else if (currentPosition == 0) {
                binding.nextImage.visibility = View.GONE
            } else if (currentPosition == mediaList.size - 1) {
                binding.previousImage.visibility = View.GONE
            }

            // nextImage steps toward index 0 and previousImage toward the end. Example: from 1 to
            // 0, nextImage hides.
            binding.nextImage.setOnClickListener {
                currentPosition -= 1
                binding.imageList.scrollToPosition(currentPosition)

                if (currentPosition == 0) {
                    binding.nextImage.visibility = View.GONE
                    binding.previousImage.visibility = View.VISIBLE
                } else {
                    binding.nextImage.visibility = View.VISIBLE
                    binding.previousImage.visibility = View.VISIBLE
                }

                // Rebinds every row after the jump.
                referenceAdapter.notifyDataSetChanged()
            }

            binding.previousImage.setOnClickListener {
                currentPosition += 1
                binding.imageList.scrollToPosition(currentPosition)

                // Example: with 3 items, going from 1 to 2 hides previousImage.
                if (currentPosition == mediaList.size - 1) {
                    binding.previousImage.visibility = View.GONE
                    binding.nextImage.visibility = View.VISIBLE
                } else {
                    binding.nextImage.visibility = View.VISIBLE
                    binding.previousImage.visibility = View.VISIBLE
                }

                referenceAdapter.notifyDataSetChanged()
            }
        } else {
            // Same arrow rules, applied to the proof list.
            if (proofMediaList.size == 1) {
                binding.nextImage.visibility = View.GONE
                binding.previousImage.visibility = View.GONE
            } else if (currentPosition == 0) {
                binding.nextImage.visibility = View.GONE
            } else if (currentPosition == proofMediaList.size - 1) {
                binding.previousImage.visibility = View.GONE
            }

            binding.nextImage.setOnClickListener {
                currentPosition -= 1
                binding.imageList.scrollToPosition(currentPosition)

                if (currentPosition == 0) {
                    binding.nextImage.visibility = View.GONE
                    binding.previousImage.visibility = View.VISIBLE
                } else {
                    binding.nextImage.visibility = View.VISIBLE
                    binding.previousImage.visibility = View.VISIBLE
                }

                proofsAdapter.notifyDataSetChanged()
            }

            binding.previousImage.setOnClickListener {
                currentPosition += 1
                binding.imageList.scrollToPosition(currentPosition)

                if (currentPosition == proofMediaList.size - 1) {
                    binding.previousImage.visibility = View.GONE
                    binding.nextImage.visibility = View.VISIBLE
                } else {
                    binding.nextImage.visibility = View.VISIBLE
                    binding.previousImage.visibility = View.VISIBLE
                }

                proofsAdapter.notifyDataSetChanged()
            }
        }

        binding.closeImage.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Returns an empty list for a null wrapper, null proofs or an unknown type. "media" keeps
     * urlType 0 or 2, "link" keeps 1 and "caption" keeps 3, in their original order.
     */
    private fun filterProofsByType(
        uploadedProof: UploadedProof?,
        type: String
    ): List<UploadedProof.Proof> {
        if (uploadedProof == null) return ArrayList()
        val proofs = uploadedProof.proofs ?: return ArrayList()

        val filteredProofs = arrayListOf<UploadedProof.Proof>()

        when (type) {
            "media" -> {
                // media proofs use url types 0 and 2
                for (proof in proofs) {
                    if (proof.urlType == 0 ||
                        proof.urlType == 2
                    ) {
                        filteredProofs.add(proof)
                    }
                }
            }
            "link" -> {
                for (proof in proofs) {
                    if (proof.urlType == 1) {
                        filteredProofs.add(proof)
                    }
                }
            }
            "caption" -> {
                for (proof in proofs) {
                    if (proof.urlType == 3) {
                        filteredProofs.add(proof)
                    }
                }
            }
        }

        return filteredProofs
    }

    /**
     * nextImage shows unless at the first item, and previousImage shows unless at the last; with 0
     * or 1 items both hide. Example: size 3 at position 2 shows only nextImage.
     */
    private fun updateNavButtons(size: Int) {
        binding.nextImage.visibility =
            if (size > 1 && currentPosition > 0) View.VISIBLE else View.GONE
        binding.previousImage.visibility =
            if (size > 1 && currentPosition < size - 1) View.VISIBLE else View.GONE
    }

    // a proof status of 2 marks a rejected proof
    private fun filterRejected(it: List<UploadedProof.Proof>) =
        it.filter { res -> res.proofStatus == 2 }

    /**
     * Complement of filterRejected.
     */
    private fun filterNonRejected(it: List<UploadedProof.Proof>) =
        it.filter { res -> res.proofStatus != 2 }

    /**
     * Sends eventName with the campaign id under "CampaignID".
     */
    private fun logEvent(campaignId: Int, eventName: String) {
        val params = HashMap<String, Any>()
        params["CampaignID"] = campaignId
        analyticsManager.trackEventWithParams(eventName, params)
    }

    private fun observeViewModel() {
        // Touch is blocked while loading and re-enabled on every other status; an authentication
        // failure also logs out.
        viewModel.proofsResultLiveData.observe(this) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {
                    setNotTouchable()
                }
                Resource.Status.ERROR -> {
                    clearNotTouchable()
                    res.message?.let { showToast(it) }
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    clearNotTouchable()
                    res.message?.let { showToast(it) }
                    logout()
                }
                Resource.Status.SUCCESS -> {
                    clearNotTouchable()

                    // Only the first result element is used, cast to UploadedProof; a null
                    // response gives a null proof and so an empty list.
                    val response = res.data as BaseResponse?

                    val proof =
                        response?.data?.result?.let { it[0] as UploadedProof }
                    // Keeps media proofs (url types 0 and 2), then splits them by rejection
                    // status.
                    val list = if (proofType == "non_rejected") {
                        filterNonRejected(filterProofsByType(proof,"media"))
                    } else {
                        filterRejected(filterProofsByType(proof,"media"))
                    }

                    // Closes the viewer when nothing is left to show.
                    if (list.isEmpty()) {
                        onBackPressed()
                    } else {
                        // Refills the same list object that was given to ProofAdapter, instead of
                        // replacing it.
                        proofMediaList.clear()
                        proofMediaList.addAll(list)
                        // Keeps the index in range. Example: at position 3 of 4, a delete leaves 3
                        // items, so the position becomes 2. The list is non-empty here, so size -
                        // 1 is never negative.
                        currentPosition = currentPosition.coerceAtMost(list.size - 1)
                        proofsAdapter.notifyDataSetChanged()
                        binding.imageList.scrollToPosition(currentPosition)
                        updateNavButtons(list.size)
                    }
                }
            }
        }

        // On success, sets RESULT_OK for the caller and reloads proofs for the same campaign and
        // step.
        viewModel.proofCreateResultLiveData.observe(this) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {
                    setNotTouchable()
                }
                Resource.Status.ERROR -> {
                    res.message?.let { showToast(it) }
                    clearNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    clearNotTouchable()
                    res.message?.let { showToast(it) }
                    logout()
                }
                Resource.Status.SUCCESS -> {
                    clearNotTouchable()
                    setResult(Activity.RESULT_OK)
                    viewModel.fetchProofs(campaignId, stepId)
                }
            }
        }
    }

    /**
     * Matched in onRequestPermissionsResult to pick out this activity's storage request.
     */
    private val requestCode = 101

    /**
     * Last url asked for, reused when permission is granted later.
     */
    private var url = ""

    /**
     * On API Q and below, downloads only with WRITE_EXTERNAL_STORAGE and otherwise requests it.
     * Newer versions download directly.
     */
    @SuppressLint("NewApi")
    private fun downloadImage(url: String) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                downloadFile(url)
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }
        } else {
            downloadFile(url)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Retries only when this request code's first result is granted; a denial does nothing.
        if (requestCode == this.requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadImage(url)
            }
        }
    }

}
