package com.selvilor.mymoney.userprofile.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.binding.AddBankDetailsBinding
import com.selvilor.mymoney.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Addition of bank, paytm and upi details to account respectively
 *
 * Methods:-
 * 1.) onCreate() :- initialise components
 * 2.) handleCloseClick() - handles back icon click
 *
 */
@AndroidEntryPoint
class AddEditAccountDetailsActivity : Hilt_AddEditAccountDetailsActivity() {


    private val viewModel by viewModels<UserProfileViewModel>()
    private var _binding: AddBankDetailsBinding?=null
    /**
     * Valid only between onCreate and onDestroy; reading it after _binding is cleared throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var paymentModeId: Int = -1
    private var accountId: Int = -1
    /**
     * Initialise component
     * 1.) check what details to add bank,paytm or upi
     * 2.) set title
     * 3.) navigate to respective screen
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = AddBankDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setViewModel(viewModel)
        // A missing extra leaves -1, which matches no branch below, so no fragment is shown and
        // only the back icon works.
        paymentModeId = intent.getIntExtra("paymentModeId", -1)
        accountId = intent.getIntExtra("id", -1)

        // The fragment reads "id" with the same -1 default, so a missing account id reaches it as
        // -1.
        val dataBundle = Bundle().apply {
            putInt("id", accountId)
        }
        binding.backImageView.setOnClickListener {
            handleCloseClick(it)
        }
        // 1 = paytm, 2 = upi, 3 = bank
        when(paymentModeId){
            // Each branch navigates to a different fragment; the numbers follow the paytm, upi,
            // bank mapping above.
            3 ->{
                binding.titleTextView.text = resources.getString(R.string.bank_details)
                val navView: NavController = findNavController(R.id.container)
                navView.navigate(R.id.addBankDetailFragment, dataBundle)
            }
            1 -> {
                binding.titleTextView.text = resources.getString(R.string.paytm_details)
                val navView: NavController = findNavController(R.id.container)
                navView.navigate(R.id.addPaytmDetailFragment, dataBundle)
            }
            2 -> {
                binding.titleTextView.text = resources.getString(R.string.all_upi_details)
                val navView: NavController = findNavController(R.id.container)
                navView.navigate(R.id.addUpiDetailFragment, dataBundle)
            }
        }
    }

    /**
     * closes the screen when the back icon is clicked
     *
     * @param v
     */
    private fun handleCloseClick(v: View) {
        this.finish()
    }
    /**
     * handle back button
     *
     */
    override fun onBackPressed() {
        // Finishes without calling super, so the navigation back stack is never popped and one
        // press closes the whole screen.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view binding so the destroyed view hierarchy is not held by the activity.
        _binding = null
    }
}
