/*
 * Shows a confirmation dialog for dismissing onboarding, with two tappable views. Confirming posts
 * a fragment result to the parent fragment manager and closes the dialog. The help desk view
 * instead restarts the app at HomeActivity in a fresh task and finishes the current activity. The
 * binding exists only between onCreateView and onDestroy.
 */
package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ItemRowBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R

class OnboardingDismissDialogFragment : DialogFragment() {
    private var _binding: ItemRowBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroy clears it.
     */
    private val binding: ItemRowBinding
        get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sizes the dialog to 90 percent of the screen width.
        setDialogWidthPercent(this, 90)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_onboarding_dismiss_video, container, false)
        // thumbnailView acts as the confirm control.
        binding.thumbnailView.setOnClickListener { onDismissConfirmClick(it) }
        // titleText acts as the help desk link.
        binding.titleText.setOnClickListener { onHelpdeskClick(it) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun onDismissConfirmClick(v: View) {
        val resultIntent = Bundle()
        resultIntent.putString("status", "success")
        // A listener registered on the parent fragment manager under this exact key receives the
        // "status" of "success".
        parentFragmentManager.setFragmentResult("OnboardingDismissDialogResult", resultIntent)

        dismiss()
    }

    private fun onHelpdeskClick(v: View) {
        val intent = Intent(context, HomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK discards the existing back stack, so HomeActivity becomes the
        // only activity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The "from" extra with value "helpdesk" lets HomeActivity tell how it was opened.
        intent.putExtra("from", "helpdesk")
        startActivity(intent)
        requireActivity().finish()
    }
}
