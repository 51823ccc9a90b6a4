/*
 * Shows a 90%-wide bottom sheet offering a next step: the first text just closes it, and the
 * second closes it and puts StepDetailFragment into the activity's fragmentContainer, passing the
 * stepId argument on as STEP_ID. As in the other sheets, the peek height follows the content
 * height once shown, and the binding lives only from onCreateView to onDestroyView.
 */
package com.selvilor.mymoney.campaign

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.binding.StatsTextBinding
import app.navigation2.setDialogWidthPercent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvilor.mymoney.R

class NextStepBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: StatsTextBinding? = null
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
            inflater, R.layout.bottom_sheet_next_step_dialog, container, false
        )
        // Once shown, hand the content height to the sheet's behaviour
        dialog?.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Set after layout so the peek equals the full measured content height.
            bottomSheetDialog.behavior.peekHeight = binding.root.height
        })
        binding.firstText.setOnClickListener {
            dialog?.dismiss()
        }
        binding.secondText.setOnClickListener {
            dialog?.dismiss()
            // Nothing opens if the sheet has no arguments; a missing stepId becomes 0.
            arguments?.let { showStepDetail(it.getInt("stepId", 0)) }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(view: View?) {

    }

    private fun showStepDetail(stepId: Int) {
        // The activity's manager is used, not this sheet's own, so the detail replaces whatever
        // fills fragmentContainer in the host; with no activity ft stays null and the calls below
        // do nothing.
        val mFragmentManager = activity?.supportFragmentManager
        var ft: FragmentTransaction? = null
        if (mFragmentManager != null) {
            ft = mFragmentManager.beginTransaction()
        }
        val validateFragment: Fragment = StepDetailFragment()
        val bundle = Bundle()
        bundle.putInt("STEP_ID", stepId)
        validateFragment.setArguments(bundle)
        // The replace is not added to the back stack, so back does not restore the previous
        // content.
        ft?.replace(R.id.fragmentContainer, validateFragment)
        ft?.commit()
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
