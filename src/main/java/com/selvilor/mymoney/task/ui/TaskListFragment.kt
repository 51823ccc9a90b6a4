/*
 * Shows a campaign's tasks in a RecyclerView, loaded through TaskListViewModal and cached in its
 * taskLists property. onViewCreated either reuses that cache or calls loadTaskList, which shows a
 * progress dialog, observes a one-shot result, fills the cache and then calls setupRecyclerView.
 * setupRecyclerView attaches the adapter and watches the "coach_tl" coachmark flag; while the flag
 * is false, showCoachmark highlights the first row after a delay and sets the flag to true once
 * the prompt is pressed, dismissed or throws. Tapping a task logs an analytics event and navigates
 * to the steps listing for that task's campaign id.
 */
package com.selvilor.mymoney.task.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvilor.mymoney.R
import app.binding.TaskListBinding
import app.data.Resource
import app.task.ui.StepsListingDirections
import app.task.ui.TaskListAdapter
import app.task.ui.TaskListFragmentArgs
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.task.TaskList
import com.selvilor.mymoney.util.CoachmarkSharedViewModel
import logging.Logger
import dagger.hilt.android.AndroidEntryPoint
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal
import event.Event

@AndroidEntryPoint
class TaskListFragment : Hilt_TaskListFragment(), TaskListAdapter.TaskClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views between
     * those two calls.
     */
    private var binding: TaskListBinding? = null

    /**
     * Throws if called while no view exists; the delayed coachmark code checks binding for null
     * before using this.
     */
    private fun requireBinding() = binding!!

    private val taskListViewModal: TaskListViewModal by viewModels()

    /**
     * Scoped to this fragment through viewModels(), so the flag state it holds lives as long as
     * this fragment's view model store.
     */
    private val coachmarkSharedViewModel: CoachmarkSharedViewModel by viewModels()

    private fun getCoachmarkViewModel(): CoachmarkSharedViewModel = coachmarkSharedViewModel

    private val args: TaskListFragmentArgs by navArgs()

    private fun loadTaskList(campaignId: Int) {
        (requireActivity() as BaseActivity).showProgressDialog()
        taskListViewModal.getTaskList(campaignId)
        // A new observer is added on every call; a null from getContentIfNotHandled skips the
        // emission, so already handled results are not applied again.
        taskListViewModal.taskListResult.observe(viewLifecycleOwner, fun(it: Event<Resource<BaseResponse<TaskList>>>) {
            val resource = it.getContentIfNotHandled()
            if (resource != null) {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        (requireActivity() as BaseActivity).hideProgressDialog()
                        // Starts from a fresh list so that a second successful load replaces the
                        // rows instead of appending duplicates.
                        taskListViewModal.taskLists = arrayListOf()
                        // Each non-null assertion throws if the response, its data or its result
                        // is null.
                        taskListViewModal.taskLists!!.addAll(resource.data!!.data!!.result!!)
                        setupRecyclerView()
                    }
                    Resource.Status.ERROR -> {
                        (requireActivity() as BaseActivity).hideProgressDialog()
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                    }
                    // Same as ERROR, but the activity also logs the user out after the message is
                    // shown.
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        (activity as BaseActivity).hideProgressDialog()
                        Toast.makeText(context, resource.message, Toast.LENGTH_SHORT).show()
                        (activity as BaseActivity).logout()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun trackEvent(campaignId: Int, eventName: String) {
        // Every event sent from this screen carries only the campaign id under the "CampaignID"
        // key.
        val map = hashMapOf<String, Any>("CampaignID" to campaignId)
        (activity as BaseActivity).analyticsManager.trackEventWithParams(eventName, map)
    }

    private fun setupRecyclerView() {
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().recyclerView.adapter = TaskListAdapter(taskListViewModal.taskLists!!, this)
        // Registered each time the list is set up. Only an exact false triggers the coachmark, so
        // true or null shows nothing.
        getCoachmarkViewModel()
            .observeFlag("coach_tl")
            .observe(viewLifecycleOwner) {
                if (it == false) {
                    showCoachmark()
                }
            }
    }

    private fun showCoachmark() {
        // After a 500 ms delay, the first child row is read. If no row is attached by then, no
        // prompt appears and the flag stays false.
        Handler(Looper.getMainLooper()).postDelayed({
            // The view may have been destroyed during the delay; in that case the task does
            // nothing.
            if (binding == null) return@postDelayed
            try {
                if (requireBinding().recyclerView.getChildAt(0) != null) {
                    val target = requireBinding().recyclerView.getChildAt(0)
                    val currentActivity = activity
                    if (currentActivity != null) {
                        MaterialTapTargetPrompt.Builder(currentActivity)
                            .setTarget(target)
                            .setPrimaryText("")
                            .setBackgroundColour(
                                ContextCompat.getColor(
                                    currentActivity,
                                    R.color.coachmarkBg
                                )
                            )
                            .setSecondaryTextColour(
                                ContextCompat.getColor(
                                    currentActivity,
                                    R.color.white
                                )
                            )
                            .setPromptBackground(RectanglePromptBackground())
                            .setPromptFocal(RectanglePromptFocal())
                            .setSecondaryText("These are all the tasks that you need to complete for this campaign.")
                            .setPromptStateChangeListener { prompt, state ->
                                if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                    // Setting the flag to true stops the observer in
                                    // setupRecyclerView from showing the prompt again.
                                    getCoachmarkViewModel().updateCoachmarkFlag("coach_tl", true)
                                }
                            }
                            .show()
                    }
                }
            } catch (exce: Exception) {
                // Any failure while building the prompt also marks the flag as shown, so a failing
                // prompt is not retried.
                Logger.d(exce)
                getCoachmarkViewModel().updateCoachmarkFlag("coach_tl", true)
            }
        }, 500)
    }

    override fun onTaskClick(campaignId: Int, toolbarTitle: String) {
        // The analytics event uses this screen's campaign id from the navigation arguments, while
        // navigation uses the id passed in from the tapped row.
        trackEvent(args.campaignId, "CTA_TL_Card")
        findNavController().navigate(StepsListingDirections.showStepsListingFragment(campaignId))
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tasklist, container, false)
        val view = requireBinding().root
        // Gives the layout's data-binding expressions access to the view model.
        requireBinding().setViewModel(taskListViewModal)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val campaignId = args.campaignId
        trackEvent(campaignId, "SL_TL")
        // The cached list is reused only when it is non-empty and the host TaskActivity's resultOk
        // is false; otherwise the list is fetched again.
        if (!taskListViewModal.taskLists.isNullOrEmpty()
            && !(activity as TaskActivity).resultOk
        ) {
            setupRecyclerView()
        } else {
            loadTaskList(campaignId)
        }
    }

    override
    /**
     * Resets the host activity's toolbar title to the all-tasks string every time this view's
     * state is restored.
     */
    fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (requireActivity() as TaskActivity).binding.titleTextView.text =
            requireActivity().resources.getString(R.string.all_tasks)
    }
}
