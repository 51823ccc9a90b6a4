package com.selvilor.mymoney.base

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The base of the app's Hilt fragments: the messages they show for a result, as a toast like
 * BaseActivity's. A null message shows nothing.
 */
abstract class BaseFragment : Fragment() {

    fun showToast(msg: String?) {
        if (msg != null) Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
    }

    fun showMessage(msg: String?) = showToast(msg)

    fun showError(msg: String?) = showToast(msg)
}
