/*
 * Shows the security settings screen, reads optional firstName and id navigation arguments, and
 * wires the delete card to a confirmation dialog. When the dialog posts its result, the fragment
 * asks the user profile view model to delete the user and then opens an email chooser. The
 * prefilled deletion request carries the reason and description from the dialog plus the stored
 * name and id. The toolbar is made visible only when hosted by ProfileDetailActivity, and the
 * binding is cleared when the view is destroyed.
 */
package com.selvilor.mymoney.profiledetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.ItemSummaryBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.common.DeleteAccountDialogFragment
import com.selvilor.mymoney.userprofile.ui.UserProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.profiledetail.SecuritySettingsFragmentArgs

@AndroidEntryPoint
class SecuritySettingsFragment : Hilt_SecuritySettingsFragment() {

    private var binding: ItemSummaryBinding? = null
    /**
     * navArgs parses the fragment arguments lazily; args is read below only after checking that
     * the key exists.
     */
    private val argsLazy by navArgs<SecuritySettingsFragmentArgs>()
    val args get() = argsLazy
    private val viewModel: UserProfileViewModel by viewModels()
    private val getUserProfileViewModel get() = viewModel
    private val getBinding get() = checkNotNull(binding)
    private var firstName: String? = null
    private var userId: String? = null
    private fun onDeleteClick(view: View) {
        showDeleteAccountDialog()
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_security_settings, container, false)
        val view: View? = getBinding.root

        // A missing key leaves the field null, which then appears as "null" in the email subject
        // and body.
        if (arguments?.containsKey("firstName") == true)
            firstName = args.firstName

        if (arguments?.containsKey("id") == true)
            userId = args.id

        if (activity is ProfileDetailActivity) {
            // Only under this host is the toolbar made visible; in other hosts it keeps the
            // visibility set in the layout.
            getBinding.includedToolbar!!.root.visibility = View.VISIBLE
            getBinding.includedToolbar!!.toolbarTitle.text = getString(R.string.security_setting)
        }

        getBinding.cardTitle!!.setOnClickListener { view1 -> onDeleteClick(view1) }
        getBinding.includedToolbar!!.backArrow.setOnClickListener { view1 -> onBackClick(view1) }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the view tree after the view is gone; getBinding
        // throws if used after this point.
        binding = null
    }

    private fun showDeleteAccountDialog() {
        val deleteAccountDialogFragment =
            DeleteAccountDialogFragment()
        // Registered on childFragmentManager, the same manager the dialog is shown with, under the
        // "interactionResult" key; with this fragment as owner, the result is delivered only while
        // the fragment is at least started.
        childFragmentManager.setFragmentResultListener(
            "interactionResult", this
        ) { requestKey: String, result: Bundle ->
            onDeleteAccountResult(requestKey, result)
        }
        deleteAccountDialogFragment.show(childFragmentManager, "Professional Instagram")
    }

    private fun onDeleteAccountResult(requestKey: String, result: Bundle) {
        // Deletion is requested before the email is built, and both run for any result under that
        // key, with requestKey ignored.
        getUserProfileViewModel.deleteUser()
        sendDeleteAccountEmail(result.getString("reason")!!, result.getString("description")!!)
    }


    private fun sendDeleteAccountEmail(reason: String, message: String) {
        // This SENDTO intent with a mailto URI serves as the selector, so the chooser lists only
        // apps that handle mailto, while the SEND intent carries the recipient, subject and text.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")

        val i = Intent(Intent.ACTION_SEND)
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@company.example"))
        // For example, firstName "A" and userId "7" give the subject "Delete Account | A | 7".
        i.putExtra(Intent.EXTRA_SUBJECT, "Delete Account | $firstName | $userId")
        i.putExtra(
            Intent.EXTRA_TEXT,
            "Hi, \n\n Please delete My Account.\n$reason\n$message\n\n Thanks \n$firstName"
        )
        i.selector = emailIntent
        startActivity(Intent.createChooser(i, "Send email..."))
    }
}
