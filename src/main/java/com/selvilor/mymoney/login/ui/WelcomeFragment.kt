/*
 * Inflates the welcome layout, logs an analytics event and shows a "staging" message when the
 * stored "baseUrl" is the staging URL. A local tap counter is shared by three click listeners on
 * the footer, icon and divider. A set sequence of taps flips the stored "baseUrl" between
 * production and staging and then finishes the activity. A title tap goes to the tutorial, but
 * only while the welcome destination is still current. The binding exists from onCreateView until
 * onDestroyView nulls it, so binding may only be read in that span.
 */
package com.selvilor.mymoney.login.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.ItemStatusBinding
import logging.Logger
import app.navigation.TutorialDirections
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {

    /**
     * Hilt fills this before the view is created. It holds the "baseUrl" setting that the staging
     * message and the tap sequence both read, and that the tap sequence writes.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private var _binding: ItemStatusBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding get() = _binding!!
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false)
        val root: View = binding.root
        (activity as BaseActivity).analyticsManager
                .trackEvent("SL_GS")

        // When the key is unset, the production URL is used as the fallback, so the message shows
        // only when staging was explicitly stored.
        if (sharedPreferences.getString("baseUrl", "https://api.service.example/") == "https://staging-api.service.example/") {
            showMessage("staging")
        }

        // Hidden tap sequence that toggles the API environment
        var count = 0
        // count is shared by the three listeners and lasts as long as this view. A footer tap
        // moves 0 to 1 and an icon tap moves 1 to 2. A footer or icon tap at any other count
        // resets it to 0. Divider taps do nothing at 0 or 1 and otherwise add one. So footer, icon
        // and then nine divider taps take count through 2, 3, … 10 and reach the toggle.
        binding.footerTextView.setOnClickListener {
            if (count == 0) {
                count++
            } else {
                count = 0
            }
        }

        binding.iconImageView.setOnClickListener {
            if (count == 1) {
                count++
            } else {
                count = 0
            }
        }
        binding.divider.setOnClickListener {
            if (count != 0 && count != 1) {
                // At exactly 10 the URL flips: production becomes staging, and any other stored
                // value becomes production. commit = true writes synchronously, so the value is
                // saved before the activity finishes. The count then goes to 11, and later divider
                // taps keep climbing past 10 without toggling again.
                if (count == 10) {
                    if (sharedPreferences.getString("baseUrl", "https://api.service.example/") == "https://api.service.example/") {
                        sharedPreferences.edit(commit = true) {
                            putString("baseUrl", "https://staging-api.service.example/")
                        }
                    } else {
                        sharedPreferences.edit(commit = true) {
                            putString("baseUrl", "https://api.service.example/")
                        }
                    }
                    this.activity?.finish()
                }
                count++
            }

        }
        bindClickListeners()
        return root
    }


    private fun bindClickListeners() {
        binding.titleTextView.setOnClickListener {
            onGetStartedClicked(this, it)
        }

    }

    private fun onGetStartedClicked(fragment: Fragment, view: View) {
        (activity as BaseActivity).analyticsManager
                .trackEvent("CTA_GS_GetStarted")
        try {
            val currentDestination = fragment.findNavController().currentDestination
            // Navigating only while the welcome screen is still current keeps a second quick tap,
            // made after the first has moved on, from calling an action the new destination lacks.
            // Navigation errors are logged instead of crashing.
            if (currentDestination != null && currentDestination.id == R.id.welcomeFragment) {
                fragment.findNavController()
                        .navigate(TutorialDirections.actionShowTutorial())

            }
        } catch (e: Exception) {
            Logger.e(e,"Show Login")
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the destroyed view hierarchy; binding throws after this
        // until the next onCreateView.
        _binding = null
    }
}
