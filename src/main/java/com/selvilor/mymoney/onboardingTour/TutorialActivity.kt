/*
 * Hosts the onboarding tour: it inflates TutorialBinding, then gives the container's NavController
 * the tour navigation graph, which shows that graph's start destination. binding is set in
 * onCreate and cleared in onDestroy, and onboardingBinding throws if read outside that span.
 */
package com.selvilor.mymoney.onboardingTour

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import com.selvilor.mymoney.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TutorialBinding

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity() {

    private var binding: TutorialBinding? = null

    private val onboardingBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TutorialBinding.inflate(layoutInflater)
        val view: ConstraintLayout = onboardingBinding.root
        setContentView(view)

        // setGraph runs after setContentView, because the container view must be in the hierarchy
        // before its controller can be found.
        findNavController(R.id.container).setGraph(R.navigation.tour)

    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }
}
