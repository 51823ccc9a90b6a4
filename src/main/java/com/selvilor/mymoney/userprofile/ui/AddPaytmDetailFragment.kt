package com.selvilor.mymoney.userprofile.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.FormFieldBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.AddAccountDetailModal
import com.selvilor.mymoney.network.auth.userprofile.GetAllPaymentDetails
import dagger.hilt.android.AndroidEntryPoint
import event.Event
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import app.data.Resource

/**
 * Add new/make edits to existing paytm details
 *
 * methods:-
 * 1.) isPhoneNumberValid() - checks if the number is valid
 * 2.) showPaymentDetails() - show paytm details
 * 3.) observeViewModel() - observe viewModel data
 * 4.) handleUpdateResult() - handles result when paytm details are updated
 * 5.) handleFetchResult() - handles result when paytm details are fetched
 * 6.) onCreateView() - initialise fragment
 * 7.) onViewCreated() - after view is created create user accounts are fetched
 */
@AndroidEntryPoint
class AddPaytmDetailFragment : Hilt_AddPaytmDetailFragment() {
    private var _binding: FormFieldBinding?= null
    val binding get() = _binding!!

    /**
     * This view model is scoped to the fragment, so it is a separate instance from the one the
     * host activity binds.
     */
    private val viewModel by viewModels<UserProfileViewModel>()
    /**
     * Check if the number is valid or not
     * 1.) check for empty string
     * 2.) check if phone number is not 10 digits, show error since the only accepted are 10 digits
     * @return if its valid phone number
     *
     */
    private fun isPhoneNumberValid(): Boolean {
        // Only the trimmed length is checked, and it must be exactly 10; for example " 9876543210
        // " passes.
        if (binding.inputField.text.isNullOrEmpty() || binding.inputField.text.toString().trim().length != 10) {
            showToast("enter valid phone number")
            return false
        }
        return true
    }

    /**
     * called when submit button is clicked to add the payment details
     * 1.) check if number is valid
     * 2.) create request from AddAccountDetailModal and set all required fields
     * 3.) pass that request to UserProfileViewModel
     *
     */
    private fun submitPaymentDetails() {
        if (isPhoneNumberValid()) {
            val requestModal = AddAccountDetailModal()
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_PY_Submit")
            requestModal.account_number = binding.inputField.text.toString().trim()
            // 1 is the paytm type, matching the mapping in the host activity.
            requestModal.account_type_id = 1
            viewModel.addAccountDetail(requestModal)
        }
    }

    /**
     * on click of submit submitPaymentDetails() is called
     *
     * @param v
     */
    private fun handleSubmitClick(v: View) {
        submitPaymentDetails()
    }

    /**
     * shows the stored paytm number, or clears the field when there is none
     *
     */
    private fun showPaymentDetails() {
        binding.inputField.setText(viewModel.getAllPaymentDetails()?.account_number)
    }

    /**
     * called when fragment created to observe the viewModel live data
     *
     */
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once onDestroyView clears _binding, so
        // the handlers never read a null binding.
        viewModel.defaultDataLiveData.observe(viewLifecycleOwner, Observer { handleUpdateResult(it) })
        viewModel.allPaymentDetailsLiveData.observe(viewLifecycleOwner, Observer { handleFetchResult(it) })
    }

    /**
     * here result is been handled when paytm details are updated
     * 1.) if success show toast saying paytm number updated and pass RESULT_OK and finish activity
     * 2.) if error or authentication failure show toast saying error and also make progress bar
     * invisible and allow user to interact
     *
     * @param event
     */
    private fun handleUpdateResult(event: Event<Resource<Any>>) {
        // Only content returned by getContentIfNotHandled is processed; when it returns null,
        // nothing happens.
        event.getContentIfNotHandled()?.let {
            when(it.status){
                Resource.Status.SUCCESS ->{
                    (binding.progressBar).hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    // The result has to be set before finish() so the caller receives RESULT_OK.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                    showToast("PaytmNumber is Updated Successfully")
                }
                Resource.Status.LOADING ->{
                    (binding.progressBar).showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.ERROR ->{
                    (binding.progressBar).hideProgressBar()
                    showToast(it.message)
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                // Clears the touch block first, then logs the user out through the host activity,
                // which must be a BaseActivity.
                Resource.Status.AUTHENTICATION_FAILURE ->{
                    (binding.progressBar).hideProgressBar()
                    showToast(it.message)
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {

                }
            }
        }
    }

    /**
     * handle result when user account are fetched
     * 1.) if success show paymentDetials and set them in viewModel
     * 2.) if error make progress bar invisible and allow user to interact
     * 3.) if authentication failure also show toast saying error and log out
     *
     * @param event
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleFetchResult(event: Event<Resource<Any>>) {
        event.getContentIfNotHandled()?.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    (binding.progressBar).hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    // Keeps only the first entry. A null response, data or result passes null, and
                    // the field is then cleared. An empty list also passes null.
                    viewModel.setAllPaymentDetails((it.data as BaseResponse<GetAllPaymentDetails>?)?.data?.result?.getOrNull(0))
                    showPaymentDetails()
                }
                Resource.Status.LOADING ->{
                    (binding.progressBar).showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                // A fetch error shows no toast and leaves the field empty, unlike an update error.
                Resource.Status.ERROR ->{
                    (binding.progressBar).hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                }
                Resource.Status.AUTHENTICATION_FAILURE ->{
                    (binding.progressBar).hideProgressBar()
                    showToast(it.message)
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
                else -> {

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_paytm_detail, container, false)
        return binding.root
    }
    /**
     * Clears the binding after the view is destroyed; the binding accessor throws from then on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_PY")
        observeViewModel()
        // Without arguments nothing is fetched. A missing "id" is sent as -1.
        arguments?.let {
            val id = it.getInt("id", -1)
            viewModel.fetchAllPaymentDetails(id)
        }
        // The title text acts as the submit button.
        binding.titleText.setOnClickListener {
            handleSubmitClick(it)
        }
    }
}
