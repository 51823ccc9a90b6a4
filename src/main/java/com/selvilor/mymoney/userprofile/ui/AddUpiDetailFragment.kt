/*
 * Lets the user enter or edit a UPI address, offers tappable suggestions, and saves the address
 * through UserProfileViewModel. On view creation it registers observers on three view-model
 * streams and then requests existing payment details for the "id" argument. That result fills the
 * field and may start a suggestion load. Suggestion results are stored back in the view model
 * before the list adapter is built. Save validates the address, posts it, and on success closes
 * the host activity with RESULT_OK.
 */
package com.selvilor.mymoney.userprofile.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.PostsListBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.AddAccountDetailModal
import com.selvilor.mymoney.network.auth.userprofile.GetAllPaymentDetails
import com.selvilor.mymoney.network.auth.userprofile.UpiSuggestionModel
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import event.Event
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import java.util.regex.Pattern

@AndroidEntryPoint
class AddUpiDetailFragment : Hilt_AddUpiDetailFragment() {
    private var _binding: PostsListBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding get() = _binding!!
    private val viewModel : UserProfileViewModel by viewModels()
/**
 * Replaces everything from the first "@" onward with the chosen suggestion, or appends the
 * suggestion when no "@" is typed yet. Example: "john@ok" with suggestion S becomes "john"
 * followed by S, and "john" becomes "john" followed by S.
 */
private val onSuggestionSelected: (String) -> Unit = { upiName ->
    binding.titleText.visibility = View.GONE
    if (binding.searchEditText.text!!.contains("@")) {

        binding.searchEditText.setText(
            binding.searchEditText.text!!.split("@")[0] + upiName)
    } else {
        binding.searchEditText.append(upiName)
    }

}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_upi_detail, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy can be destroyed while the fragment lives on, so the binding is
        // released here.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // With no "id" key the default -1 is still passed to the fetch; only a null arguments
        // bundle skips it.
        arguments?.getInt("id", -1)?.let {
            viewModel.fetchAllPaymentDetails(it)
        }
        binding.subtitleText.setOnClickListener { saveUpiDetail()}
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                 // Suggestions are fetched once the second character is typed
                 if (s?.length == 2 && viewModel.getTagList().isNullOrEmpty()) {
                     binding.titleText.visibility = View.GONE
                     loadSuggestions()
                 }
                // Deleting back to one character or none shows the title again.
                if (s!!.length <2)
                {
                    binding.titleText.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }
    fun isValidUpi(input: String): Boolean {
        // The whole string must match: 3 to 49 letters, digits, dots, hyphens or underscores, then
        // "@", then 2 to 49 letters, dots or underscores. Example: "abc@bank" passes, "ab@bank"
        // fails on the short prefix, and "abc@bank1" fails on the digit.
        val upiRegex = Pattern.compile("[a-zA-Z0-9.\\-_]{3,49}@[a-zA-Z._]{2,49}")
        val matcher = upiRegex.matcher(input)
        if (!matcher.matches()) {
            showMessage("Please enter a valid UPI address.")
            return false
        } else {
            return true
        }

    }
    private fun saveUpiDetail() {
        // The field text is checked exactly as typed; trim is applied only to the value that is
        // saved.
        if (!isValidUpi(binding.searchEditText.text.toString())) return
        val model = AddAccountDetailModal()
        model.account_number = binding.searchEditText.text.toString().trim()
        model.account_type_id = 2
        viewModel.addAccountDetail(model)
    }

    private fun setupSuggestions() {
        val layoutManager =FlowLayoutManager().apply { setAutoMeasureEnabled(true)}
        binding.postsList.layoutManager = layoutManager.maxItemsPerLine(3).removeItemPerLineLimit()
        // When no tag list is cached, the method returns before an adapter is set, so the list
        // keeps whatever it showed before.
        binding.postsList.adapter =

            UpiSuggestionAdapter(requireActivity(),viewModel.getTagList() ?: return,
                onSuggestionSelected
            )

    }

    private fun populateExistingUpi() {
        // setText also fires the text watcher, so a saved number of exactly two characters can
        // start a load there as well.
        binding.searchEditText.setText(
            viewModel.getAllPaymentDetails()?.account_number)

        // A missing number counts as length 0 and loads nothing. A saved number of two or more
        // characters loads suggestions and hides the title.
        if ((viewModel.getAllPaymentDetails()?.account_number?.length ?: 0) >= 2) {
            loadSuggestions()
            binding.titleText.visibility = View.GONE
        }
    }

    private fun loadSuggestions() {
       viewModel.showUpiSuggestion()
    }

    private fun observeViewModel() {
        viewModel.upiSuggestionLiveData.observe(viewLifecycleOwner) { event ->
            handleSuggestionsResult(event)
        }

        viewModel.defaultDataLiveData.observe(viewLifecycleOwner) { event ->
            handleUpdateResult(event)
        }
        viewModel.allPaymentDetailsLiveData.observe(viewLifecycleOwner){
            handlePaymentDetailsResult(it)
        }
    }

    private fun handleSuggestionsResult(event: Event<Resource<out BaseResponse<*>?>>) {
        // Does nothing when getContentIfNotHandled yields null.
        val result = event.getContentIfNotHandled() ?: return
        when (result.status) {
            Resource.Status.SUCCESS -> {
                hideProgressBar(binding.loadingBar)
                (activity as AppCompatActivity).clearNotTouchable()

                // Only the first element of the response's result list is read and cast to
                // UpiSuggestionModel. An empty or missing list stores null, and setupSuggestions
                // then sets no adapter.
                viewModel.setTagList((result.data as BaseResponse<*>?)?.data?.result?.firstOrNull()?.let { model ->
                    (model as UpiSuggestionModel)?.upiSuggestion
                })
                setupSuggestions()
            }
            Resource.Status.LOADING -> {
                // LOADING marks the activity not touchable. SUCCESS, ERROR and
                // AUTHENTICATION_FAILURE each clear that flag again.
                showProgressBar(binding.loadingBar)
                (activity as AppCompatActivity).setNotTouchable()
            }
            Resource.Status.ERROR -> {
                hideProgressBar(binding.loadingBar)
                (activity as AppCompatActivity).clearNotTouchable()
            }
            // The message is shown before logout. The host must be a BaseActivity here, or the
            // cast throws.
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                showMessage(result.message)
                (activity as AppCompatActivity).clearNotTouchable()
                (activity as BaseActivity).logout()
            }

            else -> {}
        }
    }

    private fun handleUpdateResult(event: Event<Resource<out BaseResponse<*>?>>) {
        val result = event.getContentIfNotHandled() ?: return
        when (result.status) {
            Resource.Status.SUCCESS -> {
                hideProgressBar(binding.loadingBar)
                (activity as AppCompatActivity).clearNotTouchable()
                // RESULT_OK is set before finish so the launching screen receives it.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
                showMessage("Upi Detail is Updated Successfully")
            }
            Resource.Status.LOADING -> {
                showProgressBar(binding.loadingBar)
                (activity as AppCompatActivity).setNotTouchable()
            }
            // Unlike the other two handlers, ERROR here shows the server message.
            Resource.Status.ERROR -> {
               hideProgressBar(binding.loadingBar)
                showMessage(result.message)
               (activity as AppCompatActivity).clearNotTouchable()
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                showMessage(result.message)
                (activity as AppCompatActivity).clearNotTouchable()
                (activity as BaseActivity).logout()
            }

            else -> {}
        }
    }

    private fun handlePaymentDetailsResult(event: Event<Resource<out BaseResponse<*>?>>) {
        val result = event.getContentIfNotHandled() ?: return
        when (result.status) {
            Resource.Status.SUCCESS -> {
                hideProgressBar(binding.loadingBar)
                (activity as AppCompatActivity).clearNotTouchable()

                // Reads the first element the same way, cast to GetAllPaymentDetails.
                // populateExistingUpi reads this stored value, so it must be set first.
                viewModel.setAllPaymentDetails((result.data as BaseResponse<*>?)?.data?.result?.firstOrNull()?.let { model ->
                    (model as GetAllPaymentDetails)
                })

                populateExistingUpi()
            }
            Resource.Status.LOADING -> {
                showProgressBar(binding.loadingBar)
                (activity as AppCompatActivity).setNotTouchable()
            }
            Resource.Status.ERROR -> {
                hideProgressBar(binding.loadingBar)
                (activity as AppCompatActivity).clearNotTouchable()
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                hideProgressBar(binding.loadingBar)
                showMessage(result.message)
                (activity as AppCompatActivity).clearNotTouchable()
                (activity as BaseActivity).logout()
            }

            else -> {}
        }
    }
}
