/*
 * Shows two account handles fetched through ConnectInstagramViewModel and lets the user pick one
 * of two modes, which sets the view model's mismatch flag, before submitting. Observers are
 * attached before the fetch starts. Each LiveData emits an Event wrapping a Resource, and handlers
 * act only when getContentIfNotHandled returns content. LOADING shows progress and blocks touches,
 * and every other handled status undoes that. Submit success returns RESULT_OK and closes, and an
 * authentication failure shows its message and logs out. The binding is nullable and is cleared in
 * onDestroy.
 */
package com.selvilor.mymoney.instagram.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.InstagramHandlesBinding
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import event.Event
import com.selvilor.mymoney.network.auth.profileinfo.InstaHandlesData

@AndroidEntryPoint
class InstagramHandlesActivity : Hilt_InstagramHandlesActivity() {
    private var binding: InstagramHandlesBinding? = null
    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: ConnectInstagramViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InstagramHandlesBinding.inflate(layoutInflater)
        val rootView = getBinding().root
        setContentView(rootView)

        getBinding().includedLayout.toolbarTitle.text = getString(R.string.all_instagram_details)

        // Registering observers first means the fetch's LOADING and result states have a handler
        // waiting.
        observeViewModel()
        viewModel.fetchInstaHandlesList()

        // The two layouts act as one radio group. Each handler checks its own button and unchecks
        // the other.
        getBinding().professionalLayout.setOnClickListener(::onPersonalModeSelected)
        getBinding().instaLayout.setOnClickListener(::onBusinessModeSelected)
        getBinding().handleTextView.setOnClickListener(::onSubmitClicked)

        getBinding().includedLayout.backArrow.setOnClickListener(::onBackClicked)
    }


    private fun onPersonalModeSelected(view: View) {
        // false here and true in onBusinessModeSelected is the value updateInstaMismatch later
        // sends.
        viewModel.setMismatchFlag(false)
        getBinding().professionalRadioButton.isChecked = true
        getBinding().instaRadioButton.isChecked = false
    }

    private fun onBusinessModeSelected(view: View) {
        viewModel.setMismatchFlag(true)
        getBinding().professionalRadioButton.isChecked = false
        getBinding().instaRadioButton.isChecked = true
    }

    private fun onSubmitClicked(view: View){
        // Sends whatever flag the last mode tap set. The result arrives through getMismatchStatus.
        viewModel.updateInstaMismatch()
    }

    private fun onBackClicked(view: View){
        onBackPressed()
    }

    private fun observeViewModel() {
        viewModel.getInstaHandlesStatus().observe(this) { event ->
            onHandlesStateChanged(event)
        }
        viewModel.getMismatchStatus().observe(this) { event ->
            onConnectStateChanged(event)
        }
    }

    /**
     * Handles the submit call's result. Success hands RESULT_OK to the caller and finishes this
     * screen, while errors leave the user here to retry.
     */
    private fun onConnectStateChanged(event: Event<Resource<BaseResponse<InstaHandlesData>>>) {
        val resource = event.getContentIfNotHandled()
        resource?.let {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showProgressBar(getBinding().progressBar)
                    setNotTouchable(this)
                }

                Resource.Status.SUCCESS -> {
                    hideProgressBar(getBinding().progressBar)
                    clearNotTouchable(this)
                    // The caller only sees RESULT_OK on success. Back or close finishes without
                    // setting a result.
                    setResult(
                        Activity.RESULT_OK
                    )
                    finish()
                }

                Resource.Status.ERROR -> {
                    hideProgressBar(getBinding().progressBar)
                    clearNotTouchable(this)
                    it.message?.let {
                        showToast(it)
                    }
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    hideProgressBar(getBinding().progressBar)
                    clearNotTouchable(this)
                    it.message?.let {
                        showToast(it)
                    }
                    // Runs after the toast so the message is queued before logout.
                    logout()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Handles the fetch result. Only SUCCESS writes to the screen, and it fills both text views
     * from the first entry of the result list.
     */
    private fun onHandlesStateChanged(event: Event<Resource<BaseResponse<InstaHandlesData>>>) {
        val resource = event.getContentIfNotHandled()
        resource?.let {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showProgressBar(getBinding().progressBar)
                    setNotTouchable(this)
                }

                Resource.Status.SUCCESS -> {
                    hideProgressBar(getBinding().progressBar)
                    clearNotTouchable(this)
                    resource.data?.let { baseResponse ->
                        baseResponse as BaseResponse<InstaHandlesData>
                        // Proceeds only when the list exists and has a non-null first element.
                        // getOrNull avoids an index exception on an empty list. For a two-entry
                        // list, the second entry is ignored.
                        if ((baseResponse.data)?.result != null &&
                            baseResponse.data?.result?.getOrNull(0)!= null){
                            try {
                                // oldHandle goes to submitTextView and newHandle to
                                // labelOneTextView. A null handle leaves the view with empty text.
                                getBinding().submitTextView.text = (resource.data as BaseResponse<InstaHandlesData>).data?.result?.get(0)?.oldHandle
                                getBinding().labelOneTextView.text = (resource.data as BaseResponse<InstaHandlesData>).data?.result?.get(0)?.newHandle
                            }
                            catch (e:Exception){
                                // Any exception while setting the texts is only logged, and the
                                // progress bar has already been hidden.
                                Logger.d(e)
                            }
                        }
                    }
                }

                Resource.Status.ERROR -> {
                    hideProgressBar(getBinding().progressBar)
                    clearNotTouchable(this)
                    it.message?.let {
                        showToast(it)
                    }
                }

                Resource.Status.AUTHENTICATION_FAILURE -> {
                    hideProgressBar(getBinding().progressBar)
                    clearNotTouchable(this)
                    it.message?.let {
                        showToast(it)
                    }
                    logout()
                }

                else -> {

                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy. Any getBinding call after this throws
        // NullPointerException.
        binding = null
    }

    /**
     * Force-unwraps, so it is valid only between onCreate and onDestroy.
     */
    fun getBinding(): InstagramHandlesBinding {
        return binding!!
    }
}
