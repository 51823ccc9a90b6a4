/*
 * Success dialog with two actions. One control only dismisses it; the other starts HomeActivity in
 * a fresh task and finishes the current activity. Width is set through setDialogWidthPercent(90),
 * and the binding lives from onCreateView until onDestroy.
 */
package com.selvilor.mymoney.campaign

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.ItemHeaderBinding
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R

class SubmissionSuccessfulDialogFragment : DialogFragment() {
    private var binding: ItemHeaderBinding? = null

    private val b get() = binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(90)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_submission_successful,
            container,
            false
        )
        // Closing through iconImage sets no fragment result.
        b.iconImage.setOnClickListener { dismiss() }
        b.titleTextView.setOnClickListener {
            val intent = Intent(context, HomeActivity::class.java)
            // CLEAR_TASK only works together with NEW_TASK and removes every activity in the
            // existing task, so back navigation cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            // The host activity is finished explicitly after HomeActivity is launched.
            requireActivity().finish()
        }
        return b.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
