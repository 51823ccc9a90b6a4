/*
 * Shows and saves the user's basic info form and decides where the user goes once it is saved.
 * onCreateView wires the widgets to the fragment-scoped view model and asks for the saved user
 * details. The view model's results come back as one-shot events. observeViewModel passes each of
 * them through onProgress for the spinner, messages and logout. A successful fetch fills the form
 * through showUser. A successful save calls onSaved, which either goes back to the profile or
 * continues onboarding by campaign type.
 */
package com.selvilor.mymoney.basicinfo.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.FragmentBasicInfoBinding
import app.data.Resource
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.showProgressBar
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.location.ui.LocationPickerActivity
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.location.LocationItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * Basic info: name, email (with a verification link), gender, location, the WhatsApp opt-in and
 * the referral code. In onboarding ("from" null) a saved form leads on to the chosen campaign
 * type's onboarding; opened from the profile it goes back.
 */
@AndroidEntryPoint
class BasicInfoFragment : Hilt_BasicInfoFragment() {

    /**
     * The view model is scoped to this fragment, so the typed values live as long as the fragment,
     * not only its view.
     */
    private val viewModel: BasicInfoViewModal by viewModels()
    private val args: BasicInfoFragmentArgs by navArgs()

    private var binding: FragmentBasicInfoBinding? = null

    /** Valid only between onCreateView and onDestroyView; the referral sheet writes its status here. */
    val getBinding: FragmentBasicInfoBinding get() = binding!!

    /**
     * This is filled in onCreateView before any listener or showUser reads it, and it is indexed
     * by spinner position.
     */
    private lateinit var genders: Array<String>

    /**
     * The place picked in LocationPickerActivity fills the location and, in the fields that
     * submitBasicInfo sends as latitude, longitude and stateName, its coordinates and state.
     */
    private val locationPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<LocationItem>("locationItem")?.let { place ->
            viewModel.location = place.name
            viewModel.city = place.geoLocation?.lat?.toString()
            viewModel.state = place.geoLocation?.lon?.toString()
            viewModel.referrer = place.stateName
            binding?.invalidateAll()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basic_info, container, false)
        getBinding.setViewModel(viewModel)
        getBinding.lifecycleOwner = viewLifecycleOwner
        // The onboarding host puts "from" as null, so only a start from elsewhere, such as the
        // profile, counts as editing.
        viewModel.isRegistrationFlow = args.from == null
        (activity as BaseActivity).analyticsManager.trackEvent(if (viewModel.isRegistrationFlow) "SL_BI" else "SL_BI_Profile")

        genders = resources.getStringArray(R.array.gender_array)
        getBinding.genderSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, genders)
        getBinding.genderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // This also fires after showUser calls setSelection, which is how a saved gender
            // reaches the view model.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.gender = genders[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                viewModel.gender = null
            }
        }
        getBinding.whatsappCheckbox.setOnCheckedChangeListener { _, checked -> viewModel.isOptedIn = checked }
        // The field is not focusable, so a tap opens the referral sheet instead of the keyboard.
        getBinding.promocodeEdt.isFocusable = false
        getBinding.promocodeEdt.setOnClickListener {
            ReferralCodeBottomSheet().show(childFragmentManager, "referralCode")
        }
        getBinding.verifyNowTextView.setOnClickListener { viewModel.triggerVerificationEmail() }
        getBinding.locationLabel.setOnClickListener {
            locationPicker.launch(Intent(requireContext(), LocationPickerActivity::class.java))
        }

        observeViewModel()
        // The answer arrives through userDetailsPrefsResult, whose observer is registered above.
        viewModel.fetchUserDetailsToUpdatePrefs()
        return getBinding.root
    }

    private fun observeViewModel() {
        // getContentIfNotHandled hands out each event once, so recreating the view does not replay
        // an old message, save or navigation.
        viewModel.validationError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showMessage(it) }
        }
        viewModel.userDetailsPrefsResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            onProgress(resource)
            if (resource.status == Resource.Status.SUCCESS) {
                // Only the first record in the result is used. An empty or missing list leaves the
                // form as it is.
                resource.data?.data?.result?.firstOrNull()?.let { showUser(it) }
            }
        }
        viewModel.updateBasicInfoResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            onProgress(resource)
            if (resource.status == Resource.Status.SUCCESS) {
                // The saved record is handed to updateUserDetails before onSaved navigates away.
                resource.data?.data?.result?.firstOrNull()?.let { viewModel.updateUserDetails(it) }
                onSaved()
            }
        }
        viewModel.verificationEmailResult.observe(viewLifecycleOwner) { event ->
            val resource = event.getContentIfNotHandled() ?: return@observe
            onProgress(resource)
            if (resource.status == Resource.Status.SUCCESS) {
                getBinding.verificationLinkSentLabel.visibility = View.VISIBLE
            }
        }
    }

    /** Progress and touch for any call; errors are shown, an authentication failure logs out. */
    private fun onProgress(resource: Resource<*>) {
        // Every status hides or shows the same progress bar, so a finished call never leaves the
        // spinner running.
        when (resource.status) {
            Resource.Status.LOADING -> getBinding.progressBar.showProgressBar()
            Resource.Status.SUCCESS -> getBinding.progressBar.hideProgressBar()
            Resource.Status.ERROR -> {
                getBinding.progressBar.hideProgressBar()
                showMessage(resource.message)
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                getBinding.progressBar.hideProgressBar()
                showMessage(resource.message)
                (activity as BaseActivity).logout()
            }
        }
    }

    /** Fills the form with what the user has saved, keeping what was typed already. */
    private fun showUser(user: UserDetailResult) {
        viewModel.userDetails = user
        // The Elvis operator keeps anything already typed. For example, a typed first name
        // survives a slower fetch, and a blank saved email stays null.
        viewModel.firstName = viewModel.firstName ?: user.firstName
        viewModel.lastName = viewModel.lastName ?: user.lastName
        viewModel.email = viewModel.email ?: user.email?.takeIf { it.isNotBlank() }
        viewModel.location = viewModel.location ?: user.cityName
        // The match ignores case, so a saved "MALE" selects "Male". An unknown gender gives -1,
        // and the spinner is left alone.
        genders.indexOfFirst { it.equals(user.gender, true) }.takeIf { it >= 0 }?.let {
            getBinding.genderSpinner.setSelection(it)
        }
        // This rebinds the whole layout so the copied view model fields appear on screen.
        getBinding.invalidateAll()
    }

    private fun onSaved() {
        // When editing from the profile, a save only confirms and pops back, with none of the
        // onboarding steps.
        if (!viewModel.isRegistrationFlow) {
            showMessage(getString(R.string.basic_info_saved))
            findNavController().popBackStack()
            return
        }
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_BI_Submit")
        viewModel.updateRegistrationFlowFlag()
        // WhatsApp opt-in is sent only when the box is checked; unchecking sends nothing.
        if (viewModel.isOptedIn) viewModel.optWhatsapp(true)
        val campaignType = args.campaignType
        // A null type falls back to review. For example, null or "Review" leads to the onboarding
        // video with "review", and any other type leads to the Instagram onboarding with that
        // type.
        if (campaignType == null || campaignType.equals("review", true)) {
            navigateIfCurrentDestination(OnboardingFragmentDirections.actionShowCampaignTypeOnboardingVideoFragment(campaignType ?: "review"))
        } else {
            navigateIfCurrentDestination(OnboardingFragmentDirections.actionShowinstagramOnboardingFragment(campaignType))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
