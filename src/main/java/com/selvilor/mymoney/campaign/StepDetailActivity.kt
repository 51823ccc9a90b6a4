/*
 * Hosts StepDetailFragment for a step id taken from the intent. Deep-link launches supply a string
 * step_id, while other launches supply stepId as an int or a string. The fragment is added only on
 * first creation, and the back press goes to the fragment's completion dialogs before normal back
 * handling.
 */
package com.selvilor.mymoney.campaign

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.deeplinkdispatch.DeepLink
import dagger.hilt.android.AndroidEntryPoint
import app.binding.StepDetailActivityBinding

@DeepLink
@AndroidEntryPoint
class StepDetailActivity : Hilt_StepDetailActivity() {
    private var _binding: StepDetailActivityBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = StepDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Deep link: " 5" is not blank, but toInt fails, giving 0; a blank or missing step_id
        // gives 0. Otherwise a non-zero int stepId is used, else the stepId string is parsed, and
        // a missing or unparsable one gives 0.
        var stepId = try {
            if (intent.getBooleanExtra("is_deep_link_flag", false)) {
                if (!intent.getStringExtra("step_id").isNullOrBlank()) {
                    intent.getStringExtra("step_id")?.toInt()!!
                } else {
                    0
                }
            } else {
                if (intent.getIntExtra("stepId", 0) != 0) {
                    intent.getIntExtra("stepId", 0)
                } else {
                    intent.getStringExtra("stepId")?.toInt()!!
                }
            }
        } catch (ex: Exception) {
            0
        }
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would duplicate it.
        if (savedInstanceState == null) {
            showStepDetailFragment(stepId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    @SuppressLint("CommitTransaction")

    /**
     * Performs showStepDetailFragment! Shows the step detail fragment for the given step!
     * @param stepId Int
     */

    private fun showStepDetailFragment(stepId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = StepDetailFragment()
        val bundle = Bundle()
        bundle.putInt("STEP_ID", stepId)
        fragment.arguments = bundle
        // Added without addToBackStack, so this fragment is not itself popped by the back-stack
        // branch below.
        transaction.add(binding.fragmentContainer.id, fragment)
        transaction.commit()
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
        val stepDetailFragment =
            if (fragment is StepDetailFragment) fragment else null

        // When the fragment reports that it handled the press, the activity stops here.
        if (stepDetailFragment?.handleCompletionDialogs() == true) {
            return
        }

        // Back-stack entries are popped first; only with an empty stack does the default back
        // behaviour run.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}
