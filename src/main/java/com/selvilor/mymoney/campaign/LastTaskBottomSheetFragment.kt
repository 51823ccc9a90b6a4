/*
 * Shows a bottom sheet at 90% of the screen width whose title text closes it and whose action text
 * restarts the app at HomeActivity. onCreateView inflates the layout, sets the peek height once
 * the dialog is shown and wires both clicks, while onDestroyView drops the binding. navigateToHome
 * is a private extension, so only this file can call it.
 */
package com.selvilor.mymoney.campaign

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ItemTextBinding
import app.navigation2.setDialogWidthPercent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.R

class LastTaskBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: ItemTextBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(90) // Set 90% width
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_last_task, container, false
        )
        // Once shown, hand the content height to the sheet's behaviour
        dialog?.setOnShowListener(DialogInterface.OnShowListener { dia: DialogInterface ->
            val bottomSheetDialog = dia as BottomSheetDialog
            // Runs once the dialog is shown and laid out, so root.height is the measured content
            // height and the sheet peeks at all of its content.
            bottomSheetDialog.behavior.peekHeight = binding.root.height
        })
        binding.titleText.setOnClickListener {
            dialog?.dismiss()
        }
        binding.actionText.setOnClickListener {
            navigateToHome()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(view: View?) {

    }


    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}

private fun LastTaskBottomSheetFragment.navigateToHome() {
    // The sheet is closed before leaving so it is not left attached to the activity that is about
    // to finish.
    dialog?.dismiss()
    val i = Intent(context, HomeActivity::class.java)
    // CLEAR_TASK only works together with NEW_TASK; the pair starts HomeActivity in a cleared
    // task, so back does not lead back to this screen.
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(i)
    requireActivity().finish()
}
