/*
 * Shows the notification settings screen with one switch for WhatsApp notifications. While its
 * view is being created, the fragment observes the view model's settings LiveData and asks it to
 * load. handleResult then turns each Resource state into the progress bar, touch blocking and
 * switch state. The switch listener is removed while results are applied and put back afterwards,
 * so only taps from the user reach onWhatsappToggled, which forwards to the view model. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.selvilor.mymoney.profiledetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.selvilor.mymoney.R
import app.binding.ToggleBinding
import app.data.Resource
import app.navigation2.hideProgressBar
import app.navigation2.clearNotTouchable
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.NotificationCenterResult

class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    private var binding: ToggleBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because binding is null outside
     * that window.
     */
    private val requiredBinding
        get() = binding!!
    /**
     * Rebuilt from scratch on every successful load, so entries from an earlier response never
     * remain.
     */
    private val notifications = ArrayList<NotificationCenterResult>()

    private val viewModel: NotificationSettingsViewModel by viewModels()

    private fun observeNotificationSettings() {
        viewModel.notificationSettings.observe(viewLifecycleOwner) {
            handleResult(it)
        }
    }

    /**
     * Each branch that uses activity casts it, so the fragment must be attached to an
     * AppCompatActivity, and to a BaseActivity for the logout branch.
     */
    private fun handleResult(resource: Resource<BaseResponse<NotificationCenterResult>>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                setNotTouchable(activity as AppCompatActivity)
                requiredBinding.progressBar.showProgressBar()
            }
            Resource.Status.SUCCESS -> {
                clearNotTouchable(activity as AppCompatActivity)
                requiredBinding.progressBar.hideProgressBar()
                // Removes the listener so that setting isChecked below does not call
                // onWhatsappToggled and send an update back to the server.
                requiredBinding.toggleSwitch.setOnCheckedChangeListener(null)
                notifications.clear()
                resource.data?.data?.result?.let { notifications.addAll(it) }
                // The switch is only ever turned on here. If no entry has that exact name with
                // disabled == false, or the result is null or empty, it keeps its current state.
                for (i in 0 until notifications.size) {
                    if (notifications[i].name == "Whatsapp Notifications" &&
                        notifications[i].disabled == false
                    ) {
                        requiredBinding.toggleSwitch.isChecked = true
                    }
                }
            }
            Resource.Status.ERROR -> {
                clearNotTouchable(activity as AppCompatActivity)
                requiredBinding.progressBar.hideProgressBar()
                resource.message?.let { showError(it) }
            }
            Resource.Status.AUTHENTICATION_FAILURE -> {
                clearNotTouchable(activity as AppCompatActivity)
                requiredBinding.progressBar.hideProgressBar()
                resource.message?.let { showError(it) }
                (activity as BaseActivity).logout()
            }
        }
        // Runs after every state, including LOADING and ERROR, so the switch always responds to
        // the user again once the result has been applied.
        requiredBinding.toggleSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onWhatsappToggled(buttonView, isChecked)
        }
    }

    private fun onWhatsappToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // Sends the negation of the switch state, so turning the switch on passes false to the
        // view model.
        viewModel.toggleWhatsappNotification(!isChecked)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notification_settings,
            container,
            false
        )
        val view: View = requiredBinding.root
        observeNotificationSettings()
        viewModel.loadNotificationSettings()

        // The back row is shown only inside ProfileDetailActivity; under other hosts it keeps the
        // visibility set in the layout.
        if (activity is ProfileDetailActivity) {
            requiredBinding.includedRow.root.visibility = View.VISIBLE
        }

        // Handle back button clicked event
        requiredBinding.includedRow.backArrow.setOnClickListener {
            onBackClicked(it)
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected while the fragment itself stays alive,
        // for example on the back stack.
        binding = null
    }
}
