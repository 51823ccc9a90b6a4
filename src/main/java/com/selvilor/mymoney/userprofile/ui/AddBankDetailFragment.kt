/*
 * Shows a bank-account form that is first filled from saved payment details and then submitted
 * through the view model. onViewCreated attaches both LiveData observers before requesting the
 * details, so the fetch result flows through allPaymentDetailsLiveData into the view model and
 * then into populateFields. The submit button runs validateInputs, and only if it passes does it
 * send an AddAccountDetailModal; the outcome arrives on defaultDataLiveData. During loading a
 * progress bar shows and the activity is made untouchable. A successful submit finishes the
 * activity with RESULT_OK, and an authentication failure logs the user out.
 */
package com.selvilor.mymoney.userprofile.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import app.binding.EditFormBinding
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar

import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.AddAccountDetailModal
import com.selvilor.mymoney.network.auth.userprofile.GetAllPaymentDetails

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddBankDetailFragment : Hilt_AddBankDetailFragment() {

    private val viewModel: UserProfileViewModel by viewModels()

    /**
     * This is set in onCreateView and cleared in onDestroyView, and binding throws if it is read
     * outside that window. The observers use viewLifecycleOwner so they stop together with the
     * view.
     */
    private var _binding: EditFormBinding? = null

    val binding: EditFormBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_detail, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_BA")

        observeViewModel()
        binding.textViewTwo.setOnClickListener { submitBankDetails() }

        // Load the saved payment details for the given id
        arguments?.let {
            // If arguments exist but hold no id, the fetch still runs with -1. If there are no
            // arguments at all, nothing is fetched and the form starts empty.
            val id = it.getInt("id", -1)
            viewModel.fetchAllPaymentDetails(id)
        }
    }

    /**
     * editTextFour is the confirmation field, so it receives the same saved account number and the
     * match check in validateInputs passes unchanged. A null details object leaves every field
     * empty.
     */
    private fun populateFields() {

        binding.editTextOne.setText(viewModel.getAllPaymentDetails()?.account_name)
        binding.editTextTwo.setText(viewModel.getAllPaymentDetails()?.account_number)
        binding.editTextFour.setText(viewModel.getAllPaymentDetails()?.account_number)
        binding.editTextThree.setText( viewModel.getAllPaymentDetails()?.account_ifsc_code)
        binding.editTextFive.setText(viewModel.getAllPaymentDetails()?.bank_name)
    }

    private fun submitBankDetails() {

        if (validateInputs()) {

            (activity as BaseActivity).analyticsManager.trackEvent("CTA_BA_Submit")
            val modal = AddAccountDetailModal()
            // The IFSC code is trimmed, while the name and number are sent exactly as typed;
            // editTextFour is used only for validation.
            modal.account_number = binding.editTextTwo.text.toString()
            modal.account_type_id = 3
            modal.account_ifsc_code = binding.editTextThree.text.toString().trim()

            modal.account_name = binding.editTextOne.text.toString()

            viewModel.addAccountDetail(modal)
        }
    }



    /**
     * The checks run in order and stop at the first failure, so only one message shows at a time.
     * Example: with all fields filled, an IFSC of "AB 12" fails the space rule, but leading or
     * trailing spaces pass because the value is trimmed first. Fields one, two and four are not
     * trimmed, so a value made only of spaces counts as filled.
     */
    private fun validateInputs(): Boolean {
        val ifsc = binding.editTextThree.text.toString().trim()
        val bankName = binding.editTextFive.text.toString().trim()

        when {
            binding.editTextOne.text.isNullOrEmpty() || binding.editTextTwo.text.isNullOrEmpty() || binding.editTextFour.text.isNullOrEmpty() || ifsc.isEmpty() || bankName.isEmpty() -> {
                showMessage("fill the all fields")
                return false
            }

            ifsc.contains(" ") -> {
                showMessage("Space is not allowed")
                return false
            }

            binding.editTextTwo.text.toString() != binding.editTextFour.text.toString() -> {
                showMessage("account number is not matching")
                return false
            }
        }

        return true
    }


    private fun observeViewModel() {
        // Every non-loading status hides the progress bar and clears the untouchable state set
        // during LOADING, so the screen is not left blocked.
        viewModel.defaultDataLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        (activity as AppCompatActivity).clearNotTouchable()
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                        showMessage("BankDetails are Updated Successfully")
                    }

                    Resource.Status.LOADING -> {
                        binding.progressBar.showProgressBar()
                        (activity as AppCompatActivity).setNotTouchable()
                    }



                    Resource.Status.ERROR-> {
                        binding.progressBar.hideProgressBar()
                        showMessage(resource.message)
                        (activity as AppCompatActivity).clearNotTouchable()
                    }

                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        showMessage(resource.message)
                        (activity as AppCompatActivity).clearNotTouchable()
                        (activity as BaseActivity).logout()
                    }



                    else -> {}
                }
            }
        }

        viewModel.allPaymentDetailsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        (activity as AppCompatActivity).clearNotTouchable()
                        // If result holds several entries, only the first is kept. An empty or
                        // missing result stores null, which makes populateFields clear the form.
                        val response = resource.data as BaseResponse<*>?
                        val allPaymentDetails=response?.data?.result?.firstOrNull() as GetAllPaymentDetails?
                        viewModel.setAllPaymentDetails(allPaymentDetails)
                        populateFields()
                    }

                    Resource.Status.LOADING -> {
                        binding.progressBar.showProgressBar()
                        (activity as AppCompatActivity).setNotTouchable()
                    }



                    // A failed fetch shows no message; the form stays as it is and can still be
                    // filled in by hand.
                    Resource.Status.ERROR -> {
                        binding.progressBar.hideProgressBar()
                        (activity as AppCompatActivity).clearNotTouchable()
                    }

                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        showMessage(resource.message)
                        (activity as AppCompatActivity).clearNotTouchable()
                        (activity as BaseActivity).logout()
                    }


                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the view hierarchy, since the fragment instance can
        // outlive its view.
        _binding = null
    }

}
