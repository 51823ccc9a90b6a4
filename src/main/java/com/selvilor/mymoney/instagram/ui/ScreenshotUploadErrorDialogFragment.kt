/*
 * A dialog that reports a failed screenshot upload. Its width is set to 90 percent through the
 * helper once the activity has been created. One label runs the host activity's back handling and
 * then closes the dialog. The other label only closes it.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import app.binding.TripleLabelBinding
import app.navigation2.setDialogWidthPercent

class ScreenshotUploadErrorDialogFragment : DialogFragment() {
    private var _binding: TripleLabelBinding? = null
    private val binding get() = _binding!!

    private fun handleBackPressedClick(view: View) {
        (requireActivity() as BaseActivity).onBackPressed()
        dismiss()
    }

    private fun handleDismissClick(view: View) {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWidthPercent(this, 90)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_screenshot_upload_error,
            container,
            false,
        )
        arguments?.getString("filePath")
        binding.secondLabel.setOnClickListener { handleBackPressedClick(it) }
        binding.thirdLabel.setOnClickListener { handleDismissClick(it) }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
