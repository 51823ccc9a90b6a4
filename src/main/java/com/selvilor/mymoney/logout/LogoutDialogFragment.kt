/*
 * Shows a logout confirmation dialog. The confirm button sends a success result to the parent
 * fragment manager and closes the dialog; the cancel text only closes it. Width is applied through
 * setDialogWidthPercent once the activity is created. The binding is created in onCreateView and
 * cleared in onDestroy, so binding must not be read outside that span.
 */
package com.selvilor.mymoney.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ActivateCardBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R

class LogoutDialogFragment : DialogFragment() {

    private var _binding: ActivateCardBinding? = null
    private val binding get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(this,90)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_dialog_logout,
                container,
                false
        )
        binding.activateCardButton.setOnClickListener {
            onConfirmClicked(this, it)
        }

        binding.noTextView.setOnClickListener {
            onCancelClicked(this, it)
        }
        return binding.root
    }

    private fun onConfirmClicked(dialogFragment: DialogFragment, view: View) {
        val fragmentResult = Bundle()
        // A listener registered on the parent fragment manager for "interactionResult" receives
        // this bundle with status "success". The result is set before dismiss.
        fragmentResult.putString("status", "success")
        dialogFragment.parentFragmentManager.setFragmentResult(
            "interactionResult",
            fragmentResult
        )
        dialogFragment.dismiss()
    }

    private fun onCancelClicked(dialogFragment: DialogFragment, view: View) {
        // No result is sent here, so listeners hear only about confirmation.
        dialogFragment.dismiss()
    }


    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
