/*
 * Shows a toolbar with the privacy policy title and a back arrow, and asks the host BaseActivity
 * to open the privacy policy page in a custom tab. The binding is held only while the view exists.
 */
package com.selvilor.mymoney.profiledetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selvilor.mymoney.R
import app.binding.WebViewBinding
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.base.BaseFragment

class PrivacyPolicyFragment : BaseFragment() {

    private var binding: WebViewBinding? = null
    private val requiredBinding
        get() = binding!!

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
            R.layout.fragment_helpdesk_faq,
            container,
            false
        )
        val view: View = requiredBinding.root

        // The included toolbar is made visible unconditionally here, unlike screens that show it
        // only under a particular host.
        requiredBinding.includedLayout.root.visibility = View.VISIBLE
        requiredBinding.includedLayout.toolbarTitle.text = resources.getString(R.string.all_privacy_policy)
        requiredBinding.includedLayout.backArrow.setOnClickListener { onBackClicked(it) }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference after the view is destroyed means requiredBinding throws if used
        // later, instead of holding a stale view.
        binding = null
    }

    private val tag = "PrivacyPolicyFragment"
    private val screenName = "profile"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time the view is created, so returning to this fragment from the back stack
        // opens the custom tab again. The host must be a BaseActivity, or the cast throws.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BaseActivity).openUrlInCustomTab("https://company.example/privacy-policy")
    }
}
