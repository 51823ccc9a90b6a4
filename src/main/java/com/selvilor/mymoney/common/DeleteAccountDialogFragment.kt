/*
 * Shows a dialog where the user picks a reason for deleting the account from a spinner and may
 * type a description. The dialog then passes both to the parent fragment manager as a fragment
 * result. onCreateView binds the views, fills the spinner from a string array and installs the
 * selection listener. That listener keeps the chosen text in reason, which the delete button reads
 * later. The result goes out under the key "interactionResult" with "reason" and "description"
 * entries. The dialog dismisses itself only after sending the result or when the cross button is
 * tapped.
 */
package com.selvilor.mymoney.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.navigation2.setDialogWidthPercent
import com.selvilor.mymoney.R

class DeleteAccountDialogFragment : Hilt_DeleteAccountDialogFragment() {
    private lateinit var deleteButton: TextView
    private lateinit var descriptionText: TextView
    private lateinit var deleteAccountSpinner: Spinner
    private lateinit var crossButton: ImageView
    /**
     * Stays null while the prompt entry at position 0 is selected, so the delete button can tell
     * that no real reason was picked.
     */
    private var reason: String? = null

    private fun setupSpinnerListener() {
        deleteAccountSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Cleared first so that moving back to the prompt entry drops any earlier
                    // choice.
                    reason = null
                    // The first entry is a prompt, not a reason
                    if (position > 0) {
                        reason = deleteAccountSpinner.selectedItem.toString()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    private fun populateSpinner() {
        context?.let {
            ArrayAdapter.createFromResource(
                it,
                R.array.delete_account_description_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                deleteAccountSpinner.adapter = adapter
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(90)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_delete_account, container, false)
        deleteButton = view.findViewById(R.id.deleteAccount)
        descriptionText = view.findViewById(R.id.descriptionText)
        deleteAccountSpinner = view.findViewById(R.id.deleteAccountSpinner)
        crossButton = view.findViewById(R.id.cross)
        // populateSpinner does nothing when the fragment has no context, which leaves the spinner
        // without entries.
        populateSpinner()
        setupSpinnerListener()
        deleteButton.setOnClickListener {
            // A null or blank reason falls through to the elvis branch, which shows the "Please
            // select reason" toast and sends nothing.
            reason?.takeIf { it.isNotBlank() }?.let {
                // Any reason whose text contains "Others" needs a non-blank description. For
                // example, a description of only spaces trims to empty, shows a toast and returns
                // without sending or dismissing.
                if (it.contains("Others")) {
                    val feedback = descriptionText.text.trim()
                    if (feedback.isBlank()) {
                        Toast.makeText(activity, "Feedback can't be empty", Toast.LENGTH_LONG)
                            .show()
                        return@setOnClickListener
                    }
                }
                val bundle = Bundle().apply {
                    putString("reason", reason)
                    putString("description", descriptionText.text.toString().trim())
                }
                // The description is sent trimmed and may be empty for any reason other than one
                // containing "Others".
                parentFragmentManager.setFragmentResult("interactionResult", bundle)
                dismiss()
            } ?: Toast.makeText(activity, "Please select reason", Toast.LENGTH_LONG).show()
        }
        crossButton.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
