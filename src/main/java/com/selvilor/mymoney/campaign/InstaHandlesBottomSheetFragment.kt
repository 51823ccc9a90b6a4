/*
 * Shows a bottom sheet that fetches a pair of handles through ConnectInstagramViewModel and lets
 * the user choose between two options before submitting a mismatch update. onCreateView inflates
 * the binding, attaches the observers, starts the fetch and wires the clicks. The fetched pair
 * fills the old and new handle texts, and the option rows set the view model's mismatch flag and
 * toggle the two radio buttons. Tapping the subtitle submits. A successful submit posts "status" =
 * "success" under "InstaHandlesResult" to the parent fragment manager and dismisses the sheet.
 * Both state handlers block touches while loading and log out on an authentication failure.
 */
package com.selvilor.mymoney.campaign

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import app.binding.SelectionListBinding
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar

import com.google.android.material.bottomsheet.BottomSheetDialog

import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.profileinfo.InstaHandlesData
import com.selvilor.mymoney.social_profile.ui.ConnectInstagramViewModel

import event.Event

import logging.Logger

/**
 * Extends the Hilt-generated base so injection happens before the view model is created. The
 * fragment is its own click listener and dispatches on the clicked view in onClick.
 */
class InstaHandlesBottomSheetFragment : Hilt_InstaHandlesBottomSheetFragment(), View.OnClickListener {

    /**
     * Nullable so the view hierarchy can be released in onDestroyView; any access through binding
     * outside the view's lifetime throws.
     */
    private var _binding: SelectionListBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    /**
     * The owner is the fragment itself, so the view model is scoped to this sheet rather than
     * shared with the activity. Its store, creation extras and factory all come from this
     * fragment.
     */
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    private val viewModel: ConnectInstagramViewModel by createViewModelLazy(ConnectInstagramViewModel::class,
        { owner.viewModelStore },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        { (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory } )

    /**
     * Observers are bound to viewLifecycleOwner, so they stop together with the view, before
     * _binding is cleared. This must run after _binding is assigned, because both handlers touch
     * binding.
     */
    private fun observeViewModel() {
        viewModel.getInstaHandlesStatus().observe(viewLifecycleOwner) { apiState -> handleHandlesState(apiState) }
        viewModel.getMismatchStatus().observe(viewLifecycleOwner) { apiState -> handleSubmitState(apiState) }
    }

    /**
     * Runs once the dialog is shown, when the inflated root has a measured height. Making that
     * height the peek height lets the collapsed sheet show the whole layout.
     */
    private fun adjustBottomSheetHeight(di: DialogInterface?) {
        val bottomSheetDialog = (di as BottomSheetDialog)
        val bottomSheet = binding.root
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.peekHeight = bottomSheet.height
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottomsheet_insta_handles, container, false)
        dialog?.setOnShowListener { di -> adjustBottomSheetHeight(di) }
        observeViewModel()
        // The observers are attached just above, so the loading and result states posted by this
        // fetch reach handleHandlesState.
        viewModel.fetchInstaHandlesList()
        binding.subtitleText.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
        binding.secondOption.setOnClickListener(this)
        binding.firstOption.setOnClickListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    private fun handleHandlesState(resource: Event<Resource<*>>) {
        val content = resource.content ?: return
        when (content.status) {
            Resource.Status.LOADING -> {
                showProgressBar(binding.loadingBar)
                setNotTouchable(activity as AppCompatActivity)
            }
            Resource.Status.SUCCESS -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(activity as AppCompatActivity)
                // Only the first InstaHandlesData is used: oldHandle goes to secondFooter and
                // newHandle to firstTitle. A null response, or a null or empty list, leaves both
                // texts unchanged.
                val response = content.data as BaseResponse<*>?
                val result = response?.data?.result as List<InstaHandlesData>?
                result?.firstOrNull()?.let{
                    try{
                        binding.secondFooter.text = it.oldHandle
                        binding.firstTitle.text = it.newHandle
                    }catch (e: Exception){
                        Logger.d(e)
                    }
                }
            }
            Resource.Status.ERROR -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(activity as AppCompatActivity)
                content.message?.let {
                    (activity as BaseActivity).showToast(it)
                }
            }
            // Any message is shown before logout, while the activity is still in use.
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(activity as AppCompatActivity)
                content.message?.let {
                    (activity as BaseActivity).showToast(it)
                }
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }
    /**
     * Same state handling as handleHandlesState, except on success. Success reports the result to
     * the parent and closes the sheet, while errors leave it open so the subtitle can be tapped
     * again.
     */
    private fun handleSubmitState(resource: Event<Resource<*>>) {
        val content = resource.content ?: return
        when (content.status) {
            Resource.Status.LOADING -> {
                showProgressBar(binding.loadingBar)
                setNotTouchable(activity as AppCompatActivity)
            }
            Resource.Status.SUCCESS -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(activity as AppCompatActivity)
                val bundle = bundleOf("status" to "success")
                parentFragmentManager.setFragmentResult("InstaHandlesResult", bundle)
                dismiss()
            }
            Resource.Status.ERROR -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(activity as AppCompatActivity)
                content.message?.let {
                    (activity as BaseActivity).showToast(it)
                }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                clearNotTouchable(activity as AppCompatActivity)
                content.message?.let {
                    (activity as BaseActivity).showToast(it)
                }
                (activity as BaseActivity).logout()
            }
            else -> {}
        }
    }

    /**
     * The clicked view is compared with the bound views; clicks on any other view do nothing. The
     * two radios are kept exclusive here, with firstOption setting the flag to true and
     * secondOption to false.
     */
    override fun onClick(view: View?) {
        when(view){
            binding.subtitleText -> {
                // Submits with whichever flag the option rows set most recently.
                viewModel.updateInstaMismatch()
            }
            binding.iconImage -> {
                dismiss()
            }
            binding.secondOption -> {
                viewModel.setMismatchFlag(false)
                binding.secondRadio.isChecked = true
                binding.firstRadio.isChecked = false
            }
            binding.firstOption -> {
                viewModel.setMismatchFlag(true)
                binding.secondRadio.isChecked = false
                binding.firstRadio.isChecked = true
            }
        }
    }
}
