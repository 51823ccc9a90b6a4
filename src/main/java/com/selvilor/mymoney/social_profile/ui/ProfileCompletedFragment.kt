/*
 * Shows the profile completion screen and sends the user on to the home screen when its text is
 * tapped. On view creation it inflates the layout through data binding, logs an analytics event,
 * wires the click and hides the toolbar of the hosting CompleteProfileActivity. The binding is
 * released in onDestroyView.
 */
package com.selvilor.mymoney.social_profile.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.TextImageBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.base.BaseFragment
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.campaign.HomeActivity

class ProfileCompletedFragment : BaseFragment() {


    private var _binding: TextImageBinding? = null

    /**
     * This gives non-null access to _binding. It is valid only between onCreateView and
     * onDestroyView and throws if used outside that window.
     */
    private val binding: TextImageBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_profile_completed, container,
            false
        )
        val view: View = binding.root
        (activity as BaseActivity).analyticsManager.trackEvent("SL_WL")
        binding.detailText.setOnClickListener { onStartClicked() }
        (requireActivity() as CompleteProfileActivity).binding.toolbar.visibility =
            View.GONE

        return view
    }

    /**
     * Opens the home screen as a new task, passing on the branch data, and closes this activity
     */
    private fun onStartClicked() {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_WL_Start")
        val intent = Intent(requireActivity(), HomeActivity::class.java)
        // Forwards the branchData extra from the hosting activity's intent, which is null if that
        // intent had none.
        intent.putExtra(
            "branchData",
            activity?.intent?.getParcelableExtra<BranchModel>("branchData")
        )
        // NEW_TASK with CLEAR_TASK discards the existing task, so pressing back from home does not
        // return to this flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be freed while the fragment itself outlives it.
        _binding = null
    }
}
