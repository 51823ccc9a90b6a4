/*
 * Shows a Facebook social-profile screen: it loads a tag list into a flow-wrapped RecyclerView,
 * fills two text fields from the fetched user profile, and passes the message button's clicks to
 * the view model's nextBtnClick. Results come back through event LiveData objects, each handled
 * once through getContentIfNotHandled. An AUTHENTICATION_FAILURE status on the profile, tags or
 * save result logs the user out. The `from` field, set from navigation arguments in onCreateView,
 * picks the flow. With "profile", a save goes back and a view-model message shows as a toast; any
 * other value moves forward with ProfileNavigation.nextAction and shows the host's skip button.
 */
package com.selvilor.mymoney.social_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import app.data.Resource.Status
import app.binding.ConnectFacebookBinding
import profile.TagsAdapter
import profile.ConnectFacebookFragmentArgs
import profile.ProfileNavigation
import app.navigation2.navigateIfCurrentDestination as safeNavigate
import androidx.navigation.fragment.findNavController

class ConnectFacebookFragment : Hilt_ConnectFacebookFragment() {
    private var _binding: ConnectFacebookBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view's lifetime.
     */
    private val binding get() = _binding!!
    private val viewModel: ConnectFacebookFragmentViewModel by viewModels()
    val args: ConnectFacebookFragmentArgs by navArgs()
    /**
     * Stays empty unless a non-null "from" argument is passed; only the value "profile" changes
     * behaviour.
     */
    private var from: String = ""


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_connect_facebook, container,
                false
        )
        val view = binding.root
        binding.setViewModel(viewModel)


        val mainActivity = activity as BaseActivity
        mainActivity.analyticsManager.trackEvent("SL_FB")
        // Tags kept in the view model outlive the fragment's view, so a recreated view reuses
        // them; a fetch runs only when the list is null or empty.
        if (viewModel.selectedTags.isNullOrEmpty()) {
            loadTags()
        } else {
            setupTagList()
        }

        binding.messageText.setOnClickListener {
            viewModel.nextBtnClick()
        }

        observeUserProfile()

        if (arguments != null) {
            // The `!!` cannot fail here because arguments was checked for null just above.
            if (arguments?.containsKey("from")!!) {
                 if (args.from== null) {
                    from = ""
                } else if (args.from != null) {

                    val act = activity
                    // The toolbar with its back arrow is shown only when the host is
                    // ProfileDetailActivity.
                    if(act!=null && act is ProfileDetailActivity) {
                        binding.toolbar.root.visibility=View.VISIBLE
                    }
                    from = args.from!!
                    binding.messageText.text =requireActivity().resources.getString(R.string.save)
                }
            }
        }

        // Any value other than "profile", including the empty default, requires the host to be
        // CompleteProfileActivity; otherwise the cast throws ClassCastException.
        if(from!="profile"){
            (activity as CompleteProfileActivity).binding.skipTextView.visibility= View.VISIBLE

            (activity as CompleteProfileActivity).binding.skipTextView.setOnClickListener {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_FB_Skip")
                safeNavigate(ProfileNavigation.nextAction())
            }
        }else{
            binding.messageText.text = resources.getString(R.string.save)
        }
        binding.toolbar.backArrow.setOnClickListener {
            activity?.onBackPressed()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views between onDestroyView and the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These observers use viewLifecycleOwner, so they stop with the view and are registered
        // again when it is recreated.
        observeSocialLink()
        observeSaveResult()
    }


    private fun setupTagList() {
        val flowLayoutManager = FlowLayoutManager()
        flowLayoutManager.setAutoMeasureEnabled(true)
        binding.recyclerView.also {
            it.layoutManager = flowLayoutManager.maxItemsPerLine(3).removeItemPerLineLimit()
            // Requires selectedTags to be non-null; both callers run only after it holds a list.
            it.adapter = TagsAdapter(requireActivity(), viewModel.selectedTags!!)
        }
    }


    private fun observeUserProfile() {
        viewModel.also { m  ->
            m.fetchRewardsData()
        }
        viewModel.userDetailLiveData.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { action ->
                when(action.status){
                    Status.SUCCESS -> {
                        try {
                            // Only the first result entry is read. An empty result list makes
                            // get(0) throw, and the catch then leaves both fields unchanged.
                            binding.secondEditText.setText(action.data?.data?.result?.get(0)?.socialProfile?.fbUserName)
                            binding.firstEditText.setText(action.data?.data?.result?.get(0)?.socialProfile?.facebookFriend)
                        } catch (e: Exception) {
                        }
                    }
                    Status.AUTHENTICATION_FAILURE -> {
                        (activity as BaseActivity).logout()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun loadTags() {
        viewModel.also { m  -> m.getFacebookTags("2") }
        viewModel.tagsLiveData.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { action ->
                when(action.status){
                    Status.SUCCESS -> {
                        try{
                            // A new list replaces the old one, so a repeated success does not
                            // duplicate tags. If any value in the chain is null, `!!` throws, the
                            // catch swallows it, and the list stays empty with no adapter set.
                            viewModel.selectedTags = arrayListOf()
                            viewModel.selectedTags!!.addAll(action.data!!.data!!.result!![0].tagsList!!)
                            setupTagList()
                        } catch (e: Exception) {
                        }

                    }
                    Status.AUTHENTICATION_FAILURE -> {
                        (activity as BaseActivity).logout()
                    }
                    else -> {

                    }
                }
            }
        })

    }


    private fun observeSocialLink() {
        viewModel.message.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let { message ->
                if(from!="profile"){
                    // In the onboarding flow, any message from the view model moves to the next
                    // step; it is shown as text only in the profile flow.
                    findNavController().navigate(
                            ProfileNavigation.nextAction()
                    )

                }else{
                    showToast(message)
                }
            }
        })

    }

    private fun observeSaveResult() {
        viewModel.updateLiveData
                .observe(
                        viewLifecycleOwner,
                        {
                            it.getContentIfNotHandled()?.let { action ->

                                when(action.status){
                                    // Success is tracked, then the flow decides: onboarding moves
                                    // forward, while the profile flow goes back to the previous
                                    // screen.
                                    Status.SUCCESS -> {
                                        try {


                                            (activity as BaseActivity).analyticsManager.trackEvent("CTA_FB_Next")

                                            if (from != "profile") {
                                                findNavController().navigate(
                                                        ProfileNavigation.nextAction()
                                                )

                                            } else {
                                                (activity as BaseActivity).onBackPressed()
                                            }
                                        }catch (exception:java.lang.Exception){}
                                    }
                                    Status.ERROR ->{
                                        // Errors show one generic toast; statuses other than
                                        // SUCCESS, ERROR and AUTHENTICATION_FAILURE are ignored.
                                        showToast("Please try again later")
                                    }
                                    Status.AUTHENTICATION_FAILURE -> {
                                        (activity as BaseActivity).logout()
                                    }
                                    else -> {

                                    }
                                }
                            }
                        })

    }


}
