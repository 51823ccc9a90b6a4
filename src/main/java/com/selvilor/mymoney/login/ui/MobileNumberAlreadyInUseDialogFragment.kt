package com.selvilor.mymoney.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.TripleLabelBinding
import com.selvilor.mymoney.R
import logging.Logger
import app.navigation2.setDialogWidthPercent

/**
 * Reports the user's choice (continue or new user) to the parent fragment manager
 */

class MobileNumberAlreadyInUseDialogFragment(): DialogFragment()  {

    private  var binding: TripleLabelBinding? = null

    /**
     * Valid only between onCreateView and onDestroy; reading it after onDestroy throws because the
     * binding is cleared there.
     */
    private val getBinding: TripleLabelBinding
        get() = this.binding!!
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_mobile_already_used, container,
            false)


        // The title view, not a dedicated button, triggers the continue choice.
        getBinding.firstLabel.setOnClickListener {
            onContinueClick(it)
        }

        getBinding.thirdLabel.setOnClickListener {
            onNewUserClick(it)
        }



        return getBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sizes the dialog to 90 percent of the available width.
        setDialogWidthPercent(this, 90)

    }


    private fun onContinueClick(it: View) {
        // A failure while posting the result is only logged, and the dialog is still dismissed
        // below.
        try {
            val result = Bundle()
            //add status field
            result.putString("status", "continue")
            //send the data back through the parent fragment manager
            parentFragmentManager.setFragmentResult(
                "interactionResult",//tell kind of response to be generated
                result // data collected from dialog
            )
        }
        catch (exp:Exception) {
            Logger.d(exp)
        }
        dismiss()
    }

    /**
     * Sends the "newUser" status to the parent fragment manager
     * @param it: View
     */
    private fun onNewUserClick(it: View) {

        val result = Bundle()
        //add status field
        result.putString("status", "newUser")
        //send the data back through the parent fragment manager
        parentFragmentManager.setFragmentResult(
            "interactionResult",//tell kind of response to be generated
            result // data collected from dialog
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
