/*
 * Lets the user pick a birthday, shows it in the footer field as dd-MM-yyyy text and keeps it in
 * the view model as epoch milliseconds. The optional "from" argument picks the mode. When it is
 * "profile", the screen edits an existing date inside ProfileDetailActivity: it pre-fills the
 * stored date from the user detail response and goes back after saving. Otherwise it is a step of
 * the profile-completion flow, with a skip button and forward navigation through
 * ProfileNavigation.nextAction. Both the detail load and the save arrive as one-shot Event-wrapped
 * Resources, and each status toggles the progress bar and the activity's touch blocking.
 */
package com.selvilor.mymoney.social_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.binding.FragmentBirthdayBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.base.BaseFragment
import com.selvilor.mymoney.network.BaseData
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.UserBirthdayData
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import com.selvilor.mymoney.util.DatePickerFragment
import dagger.hilt.android.AndroidEntryPoint
import app.data.Resource
import event.Event
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import profile.di2.BirthdayFragmentArgs
import profile.ProfileNavigation
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the DatePickerFragment listener, so a chosen date comes back through onDateSelected.
 */
@AndroidEntryPoint
class BirthdayFragment : Hilt_BirthdayFragment(), DatePickerFragment.DateSelectionListener {
    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentBirthdayBinding? = null
    private val binding: FragmentBirthdayBinding
        get() = _binding!!

    private val viewModel: BirthdayViewModel by viewModels()

    private val navArgs: BirthdayFragmentArgs by navArgs()

    /**
     * Holds "profile" in edit mode; the empty default selects the completion-flow branches.
     */
    private var from = ""

    private fun observeSaveResult() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.birthdayResult.observe(viewLifecycleOwner, Observer(::handleSaveResult))
    }


    private fun observeUserDetail() {
        // Starts the load first; its progress and result are delivered through detailResult.
        viewModel.getRewardsData()
        viewModel.detailResult.observe(viewLifecycleOwner, ::handleUserDetailResult)

    }

    private fun handleUserDetailResult(result: Event<Resource<BaseResponse<UserDetailResult>>>) {
        // An event that was already consumed returns here, so re-observing does not repeat the UI
        // changes.
        val resource = result.getContentIfNotHandled() ?: return
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                binding.progressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()

                // Only edit mode uses the result, reading dob from its first entry.
                resource.data?.data?.result?.let {
                    if (from == "profile") {
                        val timeInMillis = it[0].dob
                        viewModel.selectedBirthdayMillis = timeInMillis
                        timeInMillis?.let {
                            // A dob of zero or less is still stored in the view model but leaves
                            // the footer text unchanged.
                            if (it > 0) {
                                binding.footerText.text =
                                    (activity as BaseActivity).formatDate(
                                        timeInMillis
                                    )
                            }
                        }
                    }
                }
            }
            Resource.Status.LOADING -> {
                binding.progressBar.showProgressBar()
                (activity as AppCompatActivity).setNotTouchable()
            }
            Resource.Status.ERROR -> {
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
        }
    }


    private fun handleSaveResult(result: Event<Resource<BaseResponse<UserBirthdayData>>>) {

        val resource = result.getContentIfNotHandled() ?: return

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A 206 code also shows the server's msg, then continues like any other success.
                if (resource.responseCode == 206) {
                    val response = resource.data
                    showMessage(response?.data?.msg)
                }
                binding.progressBar.hideProgressBar()
                (activity as AppCompatActivity).clearNotTouchable()
                // The completion flow advances to the next step; edit mode expects a
                // ProfileDetailActivity host and returns to the previous screen.
                if(from!="profile") {
                    navigateIfCurrentDestination(
                        ProfileNavigation.nextAction()
                    )
                } else{
                    (activity as ProfileDetailActivity).onBackPressed()
                }
            }
            // The "CTA_DB_Next" analytics event is tracked here, so it fires whenever a save
            // enters loading.
            Resource.Status.LOADING -> {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_DB_Next")
                binding.progressBar.showProgressBar()
                (activity as AppCompatActivity).setNotTouchable()
            }
            Resource.Status.ERROR -> {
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
        }
    }

    private fun onDateFieldClicked(view: View) {
        // Asks the picker for current dates only (no future dates), with the parent flag set.
        showDatePicker(true, false, true)
    }

    private fun onSkipClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_DB_Skip")
        // Skipping moves forward without saving any date.
        navigateIfCurrentDestination(
            ProfileNavigation.nextAction()
        )
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    fun showDatePicker(
        isShowCurrentOnly: Boolean,
        isShowFutureOnly: Boolean,
        isForParent: Boolean
    ) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_DB_DatePicker")
        // Passes this fragment in, so the picker can call onDateSelected.
        val newFragment: DatePickerFragment = DatePickerFragment.newForBirthday(this)
        val bundle = Bundle()
        bundle.putBoolean("is_show_current_only", isShowCurrentOnly)
        bundle.putBoolean("is_show_future_only", isShowFutureOnly)
        bundle.putBoolean("is_for_parent", isForParent)
        newFragment.arguments = bundle
        // Shown only while an activity is attached; otherwise the call does nothing.
        activity?.supportFragmentManager?.let {
            newFragment.show(it, "datePicker")
        }
    }

    override fun onDateSelected(date: String) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_DB_DateSelect")
        binding.footerText.text = date
        // The millis come from re-parsing the displayed text, for example "05-03-1990" gives local
        // midnight of that day. Text that cannot be parsed stores 0.
        viewModel.selectedBirthdayMillis = parseDateToMillis(binding.footerText.text.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_birthday,
            container,
            false
        )
        val view = binding.root

        binding.setViewModel(viewModel)
        (activity as BaseActivity).analyticsManager.trackEvent("SL_DB")

        binding.footerText.setOnClickListener {
            onDateFieldClicked(it)
        }

        // The view model outlives the view, so a recreated view shows the previously chosen date
        // again.
        viewModel.selectedBirthdayMillis?.let {
            if (it > 0) {
                binding.footerText.text = formatDate(
                    viewModel.selectedBirthdayMillis
                )
            }
        }

        // navArgs is read only when the bundle actually carries "from"; otherwise the empty
        // default is kept.
        if(arguments?.containsKey("from") == true) {
            from = navArgs.from ?: ""
        }
        // In the completion flow the host must be CompleteProfileActivity, whose toolbar shows
        // Skip and hides its back arrow.
        if(from!="profile") {
            (activity as CompleteProfileActivity).binding.skipTextView.visibility = View.VISIBLE
            (activity as CompleteProfileActivity).binding.backArrow.visibility = View.GONE
            (activity as CompleteProfileActivity).binding.skipTextView.setOnClickListener {
                onSkipClicked(it)
            }
        } else{
            // Edit mode shows the included header with its own back arrow and relabels the header
            // text as save.
            if(activity is ProfileDetailActivity){
                binding.includeBinding.root.visibility = View.VISIBLE
            }
            binding.headerText.text = resources.getString(R.string.save)
        }
        binding.includeBinding.backArrow.setOnClickListener {
            onBackClicked(it)
        }


        // Runs after from is set, because handleUserDetailResult checks it when the data arrives.
        observeUserDetail()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The save observer is registered once the view exists.
        observeSaveResult()
    }

    fun parseDateToMillis(date: String?): Long {
        try {
            var dateFormat = SimpleDateFormat("dd-MM-yyyy");
            // SimpleDateFormat is lenient by default, so "32-01-2000" rolls over to 1 February
            // 2000 instead of failing.
            return dateFormat.parse(date)?.time ?: 0
        } catch (e: ParseException) {
            println("Exception :$e");
        }
        // Returns 0 on a ParseException; the checks for values above zero elsewhere treat 0 as no
        // date.
        return 0
    }

    fun formatDate(timeInMillis: Long?): String {
        // A null value gives an empty string; any other value is formatted in the default time
        // zone.
        return if (null != timeInMillis) {
            var dateFormat = SimpleDateFormat("dd-MM-yyyy");
            dateFormat.format(Date(timeInMillis))
        } else ""
    }


}
