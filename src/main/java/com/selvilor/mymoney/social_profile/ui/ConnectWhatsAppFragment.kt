/*
 * Shows a screen with a list of tags and a single action button, used either inside a
 * profile-completion flow or opened from the profile screen. onCreateView decides where the tags
 * come from: it asks the view model to fetch them, or reuses a list the view model already holds.
 * Pressing the button asks the view model to save, and the result comes back through userDetail.
 * Both the tag load and the save pass through the same four-status handling: LOADING shows the
 * progress bar and blocks touches, and every other status hides it and unblocks them.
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
import app.binding.ConnectWhatsAppBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.basicinfo.TagsData
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import event.Event
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import screens.ConnectWhatsAppFragmentArgs
import profile.ProfileNavigation
import profile.TagsAdapter
import app.data.Resource

@AndroidEntryPoint
class ConnectWhatsAppFragment : Hilt_ConnectWhatsAppFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: ConnectWhatsAppBinding? = null

    private val viewModel: ConnectWhatsAppViewModel by viewModels()

    // "profile" when opened from the profile screen
    private var source = ""
    val navArgs: ConnectWhatsAppFragmentArgs by navArgs()

    /**
     * The non-null assertion throws if this is called before onCreateView or after onDestroyView,
     * for example from an observer that fires late.
     */
    private fun getBinding(): ConnectWhatsAppBinding {
        return binding!!
    }


    /**
     * Requires viewModel.tagsList to be non-null. It runs only after a successful fetch, or when
     * the list was kept from an earlier view.
     */
    private fun setupTagsList() {
        getBinding().recyclerView.layoutManager = FlowLayoutManager().apply {
            setAutoMeasureEnabled(true)
        }.maxItemsPerLine(3).removeItemPerLineLimit()
        getBinding().recyclerView.adapter = TagsAdapter(requireActivity(), viewModel.tagsList!!)
    }


    private fun fetchTags() {
        // The request starts before the observer is attached. Any status it has already posted is
        // delivered as soon as observe is called.
        viewModel.getFacebookTags("3")
        // The view is the lifecycle owner, so this observer goes away with the fragment's view;
        // contentIfNotHandled makes sure each result is handled only once.
        viewModel.tags.observe(viewLifecycleOwner
        ) {
            handleTagsState(it)
        }
    }

    private fun handleTagsState(event: Event<Resource<*>?>) {
        val resource = event.contentIfNotHandled ?: return
        // Only LOADING blocks touches, and every other branch clears the block, so a stuck overlay
        // can only come from a missing terminal status.
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                try {
                    getBinding().progressBar.hideProgressBar()
                    // A fresh list replaces any earlier one, so a second SUCCESS does not append
                    // the same tags twice. Only the first entry of result supplies tags.
                    viewModel.tagsList = java.util.ArrayList()
                    // A null anywhere in this chain, a failed cast or an empty result list throws;
                    // the catch then skips setupTagsList but still clears the touch block.
                    viewModel.tagsList!!.addAll((resource.data!! as BaseResponse<TagsData>).data!!.result!![0].tagsList!!)
                    setupTagsList()
                    (activity as AppCompatActivity).clearNotTouchable()
                } catch (e: Exception) {
                    (activity as? AppCompatActivity)?.clearNotTouchable()
                }
            }

            // Touches stay blocked until SUCCESS, ERROR or AUTHENTICATION_FAILURE arrives for this
            // same LiveData.
            Resource.Status.LOADING -> {
                getBinding().progressBar.showProgressBar()
                (activity as AppCompatActivity).setNotTouchable()
            }

            Resource.Status.ERROR -> {
                getBinding().progressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
            }

            // The touch block is cleared before logout, so the overlay does not stay over whatever
            // screen logout leads to.
            Resource.Status.AUTHENTICATION_FAILURE -> {
                getBinding().progressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
                (activity as BaseActivity).logout()
            }
        }
    }

    private fun onNextClick(view: View) {
        // No result is returned here; the outcome reaches handleSaveState through userDetail.
        viewModel.nextBtnClickWhtasAppConnect()
    }

    private fun onSkipClick(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_WP_Skip")
        // Leads to the same destination a successful save uses, but without calling the view
        // model.
        navigateIfCurrentDestination(ProfileNavigation.nextAction())
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun observeSaveState() {
        viewModel.userDetail.observe(viewLifecycleOwner
        ) {
            handleSaveState(it)
        }
    }

    private fun handleSaveState(event: Event<Resource<*>?>) {
        val resource = event.contentIfNotHandled ?: return
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                try {
                    (activity as BaseActivity).analyticsManager.trackEvent("CTA_WP_Next")
                    getBinding().progressBar.hideProgressBar()
                    // From the profile screen the save returns to the previous screen. From any
                    // other source, including an empty one, it moves forward in the flow.
                    if (source != "profile") {
                        findNavController().navigate(ProfileNavigation.nextAction())
                    } else {
                        (activity as BaseActivity).onBackPressed()
                    }
                    (activity as AppCompatActivity).clearNotTouchable()
                } catch (e: Exception) {
                    (activity as? AppCompatActivity)?.clearNotTouchable()
                }
            }

            Resource.Status.LOADING -> {
                getBinding().progressBar.showProgressBar()
                (activity as AppCompatActivity).setNotTouchable()
            }

            Resource.Status.ERROR -> {
                getBinding().progressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
            }

            Resource.Status.AUTHENTICATION_FAILURE -> {
                getBinding().progressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
                (activity as BaseActivity).logout()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_connect_whatsapp, container, false)
        val view: View = getBinding().root
        getBinding().setViewModel(viewModel)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_WP")
        // The view model outlives the view, so recreating the view reuses loaded tags. A fetch
        // happens only when the list is null or empty.
        if (viewModel.tagsList.isNullOrEmpty()) {
            fetchTags()
        } else {
            setupTagsList()
        }
        // titleText acts as the Next or Save button; its label becomes Save on the profile path.
        getBinding().titleText.setOnClickListener {
            onNextClick(it)
        }
        if (arguments != null) {
            // navArgs is read only when a "from" key is present. Otherwise source stays empty and
            // the non-profile path is taken.
            if (arguments?.containsKey("from")!!) {
                source = navArgs.from ?: ""
            }
        }
        // This path requires the host activity to be a CompleteProfileActivity, because it reaches
        // into that activity's binding for the skip button.
        if (source != "profile") {
            (activity as CompleteProfileActivity).binding.skipTextView.visibility = View.VISIBLE
            (activity as CompleteProfileActivity).binding.skipTextView.setOnClickListener {
                onSkipClick(it)
            }
        } else {
            getBinding().titleText.text = resources.getString(R.string.save)
            // The content layout with the back arrow is shown only when the host is a
            // ProfileDetailActivity.
            if (activity is ProfileDetailActivity) {
                getBinding().contentLayout.root.visibility = View.VISIBLE
            }
        }
        getBinding().contentLayout.backArrow.setOnClickListener {
            onBackClick(it)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view from being held while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The save observer is attached once per view, using viewLifecycleOwner, so it stops with
        // the view just like the tags observer.
        observeSaveState()
    }


}
