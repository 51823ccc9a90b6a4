/*
 * Shows a form for a YouTube channel URL and subscriber count, prefilled from the user's profile,
 * above a flow-wrapped list of tags. On view creation it binds the view model, fetches tags only
 * when the view model holds none, and requests profile data. Results arrive as event-wrapped
 * LiveData observed with the view lifecycle. Tapping the title text asks the view model to move
 * on. A successful save result goes back, and an authentication failure logs out through the
 * hosting BaseActivity.
 */
package com.selvilor.mymoney.social_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ConnectYoutubeBinding
import app.data.Resource
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import profile.di2.ConnectYoutubeFragmentArgs
import profile.TagsAdapter

@AndroidEntryPoint
class ConnectYoutubeFragment : Hilt_ConnectYoutubeFragment() {

    private val viewModel: ConnectYoutubeViewModel by viewModels()
    private var _binding: ConnectYoutubeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val navArgs: ConnectYoutubeFragmentArgs by navArgs()
    /**
     * Stays empty unless a non-null "from" argument was passed.
     */
    private var fromSource = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connect_youtube, container, false)
        val view = binding.root
        binding.setViewModel(viewModel)
        // Tags kept in the view model outlive the view, so a recreated view reuses them instead of
        // fetching again.
        if (viewModel.tagsList.isNullOrEmpty())
            loadTags()
        else
            setupTagsRecycler()
        binding.titleText.setOnClickListener {
            viewModel.nextBtnClick()
        }
        loadProfile()
        if (arguments?.containsKey("from") == true) {
            if (navArgs.from == null) {
                fromSource = ""
            } else {
                val fragmentActivity: FragmentActivity? = activity
                // The back header is shown only when the host is ProfileDetailActivity and a
                // non-null "from" value was passed.
                if (fragmentActivity != null && fragmentActivity is ProfileDetailActivity) {
                    binding.emptyLayout.root.visibility = View.VISIBLE
                }
                fromSource = navArgs.from!!
                binding.titleText.text = requireActivity().resources.getString(R.string.save)
            }
        }
        // Whichever branch ran above, the title ends up as the save string.
        binding.titleText.text = resources.getString(R.string.save)

        binding.emptyLayout.backArrow.setOnClickListener {
            activity?.onBackPressed()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with viewLifecycleOwner, so both observers are removed when the view is
        // destroyed.
        observeMessages()
        observeSaveResult()
    }

    private fun observeMessages() {
        viewModel.messages.observe(viewLifecycleOwner) { event ->
            val message = event.getContentIfNotHandled()
            // Only non-null event content is shown.
            if (message != null) {
                showMessage(message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeSaveResult() {
        viewModel.userDetailResult.observe(viewLifecycleOwner) { event ->
            val userDetailResult = event.getContentIfNotHandled()
            if (userDetailResult != null) {
                when (userDetailResult.status) {
                    Resource.Status.SUCCESS -> {
                        // The cast sits inside the try, so a host that is not a BaseActivity, or
                        // any other exception here, is silently ignored.
                        try {
                            (activity as BaseActivity).onBackPressed()
                        } catch (e: Exception) {

                        }

                    }
                    // Every error status shows the same fixed text, whatever the cause.
                    Resource.Status.ERROR -> showMessage("Please try again later")
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        (activity as BaseActivity).logout()
                    }
                    else -> {

                    }

                }
            }

        }
    }

    private fun setupTagsRecycler() {
        val layoutManager = FlowLayoutManager()
        layoutManager.setAutoMeasureEnabled(true)

        binding.videoList.layoutManager = layoutManager.maxItemsPerLine(3).removeItemPerLineLimit()
        // Needs a non-null tagsList; callers reach here only after it is checked in onCreateView
        // or assigned in loadTags.
        binding.videoList.adapter = TagsAdapter(requireActivity(), viewModel.tagsList!!)
    }

    private fun loadProfile() {
        viewModel.fetchRewardsData()
        viewModel.rewardsResult.observe(viewLifecycleOwner) { event ->
            val response = event.getContentIfNotHandled()
            if (response != null) {
                when (response.status) {
                    Resource.Status.SUCCESS -> try {
                        // Reads the first result as a UserDetailResult. A null anywhere in the
                        // chain sets empty text, and an empty result list throws, which the catch
                        // swallows.
                        binding.channelUrlInput.setText(((response.data as BaseResponse<*>?)?.data?.result?.get(0) as UserDetailResult?)?.socialProfile?.youTubeChannel)
                        // Despite its name, the name input receives the subscriber count.
                        binding.channelNameInput.setText(((response.data as BaseResponse<*>?)?.data?.result?.get(
                            0
                        ) as UserDetailResult?)
                            ?.socialProfile?.youTubeSubscribers)
                    } catch (e: Exception) {
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        (activity as BaseActivity).logout()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun loadTags() {
        viewModel.getYoutubeTags("5")
        // The request is made before observing, which is fine because LiveData delivers its latest
        // value to a newly attached observer.
        viewModel.tagsResult.observe(viewLifecycleOwner) { event ->
            val response = event.getContentIfNotHandled()
            if (response != null) {
                when (response.status) {
                    Resource.Status.SUCCESS -> try {
                        // Replaces any earlier list. If a cast or !! fails below, the list stays
                        // empty, the recycler is not set up, and the exception is swallowed.
                        viewModel.tagsList = ArrayList()
                        val tagsList = viewModel.tagsList!!
                        tagsList.addAll(((response.data!! as BaseResponse<*>).data!!.result!![0] as TagsData).tagsList!!)
                        setupTagsRecycler()
                    } catch (e: Exception) {
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        (activity as BaseActivity).logout()
                    }
                    else -> {

                    }
                }
            }
        }
    }


}
