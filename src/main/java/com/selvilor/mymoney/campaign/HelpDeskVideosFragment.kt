/*
 * Shows help-desk video collections as a list with a progress bar. When the view is created, the
 * fragment asks the view model for the first page of twenty items and observes its LiveData, which
 * passes through loading, success, error and authentication-failure states. Each state toggles the
 * progress bar, and success builds a CollectionAdapter from the first result's collections list.
 * The binding exists only between onCreateView and onDestroyView, so the observer is tied to the
 * view lifecycle.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProgressListBinding
import app.data.Resource
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.campaign.HelpDeskVideosCollectionItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpDeskVideosFragment : Hilt_HelpDeskVideosFragment() {
    /**
     * Set only while the view exists and cleared in onDestroyView, so the fragment does not keep
     * the destroyed view hierarchy.
     */
    private var _binding: ProgressListBinding? = null
    private val binding get() = _binding!!

    private val viewModel: HelpDeskVideosViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_helpdesk_videos, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        ((activity) as BaseActivity).analyticsManager.trackEvent("SL_HV")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load videos
        loadVideos()

        // Observe
        observeViewModel()
    }

    fun loadVideos() {
        // Requests page 0 with 20 items. Each call goes back through the loading state and, on
        // success, replaces the adapter.
        viewModel.getVideosCollection(0, 20)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops callbacks after onDestroyView, when the binding
        // getter would throw.
        viewModel.videos.observe(viewLifecycleOwner) { resource ->
            handleVideosState(resource)
        }
    }

    private fun handleVideosState(resource: Resource<BaseResponse<HelpDeskVideosCollectionItem>>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            Resource.Status.SUCCESS -> {
                // Only the first element of the result is shown. An empty result or a null first
                // element leaves any earlier adapter in place, and the progress bar is still
                // hidden below.
                resource.data?.data?.result?.let { helpDeskVideosData ->
                    if (helpDeskVideosData.isNotEmpty() && helpDeskVideosData[0] != null) {
                        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                        binding.recyclerView.adapter =
                            CollectionAdapter(requireContext(), helpDeskVideosData[0]!!.collectionsList!!)
                    }
                }
                binding.progressBar.visibility = View.GONE
            }
            Resource.Status.ERROR -> {
                resource.message?.let { message ->
                    showError(message)
                }
                binding.progressBar.visibility = View.GONE
            }
            // Shows the message if there is one, hides the progress bar, then has the host
            // BaseActivity log the user out.
            Resource.Status.AUTHENTICATION_FAILURE -> {
                resource.message?.let { message ->
                    showError(message)
                }
                binding.progressBar.visibility = View.GONE
                (activity as BaseActivity).logout()
            }
        }
    }
}
