/*
 * Lets the user view interest tags and submit their choice, either during profile completion or
 * when editing an existing profile. onCreateView binds the view model and either fetches tags or
 * reuses the list the view model already holds. handleTagsResult stores the fetched tags in the
 * view model before building the list. Submitting goes through the view model, and its result
 * arrives through userDetail in handleSaveResult. Both handlers show progress and block touches
 * while loading, restore touches on every other status, and log out on an authentication failure.
 */
package com.selvilor.mymoney.social_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AddInterestBinding
import event.Event
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import profile.AddInterestFragmentArgs
import profile.TagsAdapter
import profile.ProfileNavigation
import app.data.Resource

@AndroidEntryPoint
class AddInterestFragment : Hilt_AddInterestFragment() {

    private var _binding: AddInterestBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!
    private val viewModel: AddInterestViewModel by viewModels()
    private val args: AddInterestFragmentArgs by navArgs()
    /**
     * The value "profile" marks the editing flow; any other value, including the empty default
     * when no argument is passed, is treated as the completion flow.
     */
    private var source = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_interest, container, false)
        val view = binding.root
        binding.setViewModel(viewModel)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_IN")
        // A null or empty list triggers a fetch; otherwise the tags already held by the view model
        // are shown again without a new request.
        if (viewModel.selectedTags.isNullOrEmpty()) {
            loadTags()
        } else {
            setupTagsList()
        }
        binding.titleTextView.setOnClickListener {
            onSubmitClick(it)
        }
        // When "from" is absent, source stays empty, so the completion flow is assumed.
        if (arguments?.containsKey("from") == true) {
            source = args.from ?: ""
        }
        // The completion flow assumes the host is CompleteProfileActivity; the cast throws under
        // any other host.
        if (source != "profile") {
            (activity as CompleteProfileActivity).binding.skipTextView.visibility = View.VISIBLE
            (activity as CompleteProfileActivity).binding.skipTextView.setOnClickListener {
                onSkipClick(it)
            }
        } else {
            // In the editing flow the toolbar is shown only inside ProfileDetailActivity, but the
            // button text changes to the save label under any host.
            if (activity is ProfileDetailActivity) {
                binding.includeToolbar.root.visibility = View.VISIBLE
            }
            binding.titleTextView.text = getString(R.string.save)
        }
        binding.includeToolbar.backArrow.setOnClickListener {
            onBackClick(it)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSaveResult()
    }

    private fun setupTagsList() {
        val layoutManager = FlowLayoutManager()
        layoutManager.setAutoMeasureEnabled(true)
        binding.interestsRecyclerView.layoutManager = layoutManager.maxItemsPerLine(3).removeItemPerLineLimit()
        // The !! holds because both callers leave selectedTags non-null: the else branch in
        // onCreateView, and handleTagsResult just before it calls here.
        binding.interestsRecyclerView.adapter = TagsAdapter(requireActivity(), viewModel.selectedTags!!)
    }

    private fun loadTags() {
        viewModel.loadInterestTags("4")
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.interestTags
            .observe(viewLifecycleOwner) {
                handleTagsResult(it)
            }
    }

    private fun handleTagsResult(event: Event<Resource<BaseResponse<TagsData>>>) {
        // Already consumed events yield null and are skipped, so a result redelivered to a new
        // observer is not handled twice.
        event.getContentIfNotHandled()?.run {
            when (status) {
                Resource.Status.SUCCESS -> {
                    try {
                        binding.progressBar.hideProgressBar()
                        viewModel.selectedTags = ArrayList()
                        // Uses the tag list of the first result only. A null anywhere in the
                        // chain, or an empty result list, throws into the catch, which restores
                        // touches but leaves the list unset.
                        viewModel.selectedTags!!.addAll(data!!.data!!.result!![0].tagsList!!)
                        setupTagsList()
                        (activity as AppCompatActivity).clearNotTouchable()
                    } catch (e: Exception) {
                        (activity as? AppCompatActivity)?.clearNotTouchable()
                    }
                }
                // Touches stay blocked until a later SUCCESS, ERROR or AUTHENTICATION_FAILURE
                // event clears them.
                Resource.Status.LOADING -> {
                    binding.progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                // Touch blocking is cleared before logout, so the screen is not left unresponsive.
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
            }
        }
    }

    private fun onSubmitClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IN_Submit")
        // The outcome is not returned here; it is delivered later through userDetail to
        // handleSaveResult.
        viewModel.submitInterests()
    }

    private fun observeSaveResult() {
        viewModel.userDetail
            .observe(viewLifecycleOwner) {
                handleSaveResult(it)
            }
    }

    private fun handleSaveResult(event: Event<out Resource<*>>) {
        event.getContentIfNotHandled()?.run {
            when (status) {
                Resource.Status.SUCCESS -> {
                    try {
                        binding.progressBar.hideProgressBar()
                        // A completed save moves the completion flow to its next step, while the
                        // editing flow returns to the previous screen.
                        if (source != "profile") {
                            (activity as BaseActivity).analyticsManager.trackEvent("CTA_IN_Next")
                            // If this or the back-press cast throws, the catch still restores
                            // touch handling.
                            findNavController().navigate(ProfileNavigation.nextAction())
                        } else {
                            (activity as ProfileDetailActivity).onBackPressed()
                        }
                        (activity as AppCompatActivity).clearNotTouchable()
                    } catch (e: Exception) {
                        (activity as? AppCompatActivity)?.clearNotTouchable()
                    }
                }
                Resource.Status.LOADING -> {
                    binding.progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE -> {
                    binding.progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
            }
        }
    }

    private fun onSkipClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_IN_Skip")
        // Skip leads to the same next step as a successful submit but saves nothing.
        navigateIfCurrentDestination(
            ProfileNavigation.nextAction()
        )
    }

    private fun onBackClick(view: View) {
        // Uses the nullable activity, so a click after the fragment is detached does nothing.
        activity?.onBackPressed()
    }
}
