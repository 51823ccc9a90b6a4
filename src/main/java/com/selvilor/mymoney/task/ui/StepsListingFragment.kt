/*
 * Shows the steps of one task: on first display it asks the view model for the task's steps, fills
 * the header and the list from the first result, and logs an analytics event. Steps are cached in
 * the fragment-scoped view model and reused when the view is recreated, unless the host activity
 * reports resultOk. After the list is built, a one-time coachmark is shown over the first row,
 * driven by a shared "coach_sl" flag. Tapping a step opens the step detail screen through the host
 * activity's result launcher. The host must be a TaskActivity, which is also a BaseActivity.
 */
package com.selvilor.mymoney.task.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground
import com.bumptech.glide.Glide
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.campaign.StepDetailActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.task.StepsList
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.StepsListingBinding
import event.Event
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal
import logging.Logger
import app.data.Resource
import app.task.ui.StepsAdapter
import app.task.ui.StepsListingFragmentArgs
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

@AndroidEntryPoint
class StepsListingFragment : Hilt_StepsListingFragment(), StepsAdapter.StepClickListener {

    private val args: StepsListingFragmentArgs by navArgs()
    /**
     * Scoped to this fragment rather than its view, so the cached steps and header fields outlive
     * onDestroyView.
     */
    private val viewModal: StepsListingViewModal by viewModels()
    private val coachmarkViewModel: CoachmarkSharedViewModel by viewModels()
    private val tag: String = "StepsListingFragment"

    private var _binding: StepsListingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_step_listing, container, false)
        val view = binding.root
        // Lets the layout's binding expressions read the view model.
        binding.setViewModel(viewModal)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment holds no destroyed views; delayed callbacks check
        // _binding before touching views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached steps are reused only when the activity has no OK result; an OK result from a
        // step detail screen forces a fresh load.
        if (viewModal.steps != null && !(activity as TaskActivity).resultOk) {
            setupRecyclerView()
        } else {
            loadData()
        }
    }

    private fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
        // These prompt states mark the coachmark as seen
        if (state == 3 || state == 6) {
            // Same key as setupRecyclerView observes, so once set the coachmark is no longer
            // scheduled.
            coachmarkViewModel.updateCoachmarkFlag("coach_sl", true)
        }
    }

    private fun loadData() {
        (requireActivity() as BaseActivity).showProgressDialog()
        viewModal.getStepsList(args.taskId)
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModal.stepsResult.observe(viewLifecycleOwner) { t -> onDataChanged(t) }
    }

    private fun onDataChanged(t: Event<Resource<BaseResponse<StepsList>>>) {
        // A null content is ignored, so nothing below runs for it.
        val response: Resource<BaseResponse<StepsList>>? = t.contentIfNotHandled
        if (response != null) {
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // Each success replaces the cached list instead of appending to it.
                    viewModal.steps = arrayListOf()
                    viewModal.steps!!.addAll(response.data!!.data!!.result!!)
                    // All header values come from element 0, so the result must be non-empty.
                    viewModal.taskId = response.data!!.data!!.result!![0].campaignId
                    // The description field holds the brand image URL that Glide loads below.
                    viewModal.description = viewModal.steps!![0].brandDetail!!.imageUrl
                    viewModal.title = viewModal.steps!![0].brandDetail!!.name
                    viewModal.type = viewModal.steps!![0].campaignName
                    viewModal.status = viewModal.steps!![0].name
                    (activity as TaskActivity).binding.titleTextView.text = viewModal.status
                    binding.secondTab.text = viewModal.type
                    binding.firstTab.text = viewModal.title
                    Glide.with(binding.avatarImage).load(viewModal.description)
                        .into(binding.avatarImage)
                    // Runs only after steps are filled, because the adapter reads steps[0].
                    setupRecyclerView()
                    (activity as BaseActivity).hideProgressDialog()
                    /* Log Analytics Event*/
                    response.data!!.data!!.result!![0].campaignId?.toInt()
                        ?.let { logEvent(it, "SL_SL") }
                }
                Resource.Status.LOADING -> {
                    // Only logs; the progress dialog from loadData stays up until another status
                    // arrives.
                    Log.e(tag, "show loader")
                }
                // Hides the dialog and leaves the views unchanged.
                Resource.Status.ERROR -> {
                    (requireActivity() as BaseActivity).hideProgressDialog()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    (requireActivity() as BaseActivity).hideProgressDialog()
                    (activity as BaseActivity).logout()
                }
                else -> {}
            }
        }
    }

    private fun logEvent(campaignId: Int, event: String) {
        val params: HashMap<String, Any> = HashMap()
        params["CampaignID"] = campaignId
        (activity as BaseActivity).analyticsManager.trackEventWithParams(event, params)
    }

    private fun setupRecyclerView() {
        binding.stepsList.layoutManager = LinearLayoutManager(requireContext())
        // Lists only the nested steps of the first result; this fragment receives the clicks.
        val accountAdapter = StepsAdapter(
            requireActivity(),
            viewModal.steps!![0].steps!!, this
        )
        binding.stepsList.adapter = accountAdapter

        // Each emission of false schedules a coachmark; true shows nothing.
        coachmarkViewModel.observeFlag("coach_sl").observe(viewLifecycleOwner) { isSeen ->
            if (!isSeen) scheduleCoachmark()
        }
    }

    private fun scheduleCoachmark() {
        // The 500 ms delay gives the list time to lay out its first row; the _binding check skips
        // the prompt if the view was destroyed meanwhile.
        Handler(Looper.getMainLooper()).postDelayed({
            if (_binding != null) showCoachmark()
        }, 500)
    }

    private fun showCoachmark() {
        try {
            // With no first row, nothing is shown and the flag stays unset, so a later false
            // emission can try again.
            if (binding.stepsList.getChildAt(0) != null) {
                val view = binding.stepsList.getChildAt(0)

                activity?.let { activity ->
                    MaterialTapTargetPrompt.Builder(activity)
                        .setTarget(view)
                        .setPrimaryText("")
                        .setBackgroundColour(
                            ContextCompat.getColor(
                                activity,
                                R.color.coachmarkBg
                            )
                        )
                        .setSecondaryTextColour(
                            ContextCompat.getColor(
                                activity,
                                R.color.white
                            )
                        ).setPromptBackground(RectanglePromptBackground())
                        .setPromptFocal(RectanglePromptFocal())
                        .setSecondaryText("Each task of the campaign can have multiple steps. Please go through them one by one")
                        .setPromptStateChangeListener { prompt, state ->
                            onPromptStateChanged(
                                prompt,
                                state
                            )
                        }
                        .show()
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
            // Any failure marks the coachmark as seen, so it is not attempted again.
            coachmarkViewModel.updateCoachmarkFlag("coach_sl", true)
        }
    }

    override fun onStepClick(position: Int) {
        // taskId holds the campaign id stored in onDataChanged; when it is null, nothing is
        // logged.
        viewModal.taskId?.let { logEvent(it.toInt(), "CTA_SL_Step") }
        try {
            val intent = Intent(context, StepDetailActivity::class.java)
            // The extra carries the adapter position, not an id from the step data.
            intent.putExtra("stepId", position)
            (activity as TaskActivity).resultLauncher.launch(intent)
        } catch (e: Exception) {
            // Failures, such as a host that is not a TaskActivity, are logged and swallowed, so
            // the tap does nothing.
            Logger.d(e)
        }
    }
}
