/*
 * Hosts the complete-profile navigation graph and picks its start point from the "navigation"
 * intent extra. For the two bottom-sheet values it marks the activity result OK, starts the graph
 * at connectInstagramFragment and passes the origin string and campaignId as start arguments. Any
 * other value, including none, uses the graph's own start destination with no arguments. The back
 * arrow in the layout triggers the normal back handling.
 */
package com.selvilor.mymoney.social_profile.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityCompleteProfileBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

class CompleteProfileActivity : BaseActivity() {
    private var _binding: ActivityCompleteProfileBinding? = null
    /**
     * Throws if read before onCreate has inflated the binding.
     */
    val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCompleteProfileBinding.inflate(layoutInflater)
        val view = binding.root
        val from: String? = intent.getStringExtra("navigation")
        // Defaults to 0 when the intent carries no campaignId.
        val campaignId = intent.getIntExtra("campaignId", 0)
        if (!from.isNullOrBlank() && from == "bottomsheet_instagram_option") {
            setResult(Activity.RESULT_OK)
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val inflater = navHostFragment.navController.navInflater
            val graph = inflater.inflate(R.navigation.complete_profile)
            graph.setStartDestination(R.id.connectInstagramFragment)
            var extras = Bundle()
            extras.putString("from", "bottomsheet_instagram_option")
            extras.putInt("campaignId", campaignId)
            navHostFragment.navController.setGraph(graph, extras)
        } else if (!from.isNullOrBlank() && from == "bottomsheet_facebook_option") {
            setResult(Activity.RESULT_OK)
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val inflater = navHostFragment.navController.navInflater
            val graph = inflater.inflate(R.navigation.complete_profile)
            graph.setStartDestination(R.id.connectInstagramFragment)
            var extras = Bundle()
            extras.putString("from", "bottomsheet_facebook_option")
            extras.putInt("campaignId", campaignId)
            navHostFragment.navController.setGraph(graph, extras)
        } else {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val inflater = navHostFragment.navController.navInflater
            val graph = inflater.inflate(R.navigation.complete_profile)
            var extras = Bundle()
            navHostFragment.navController.setGraph(graph, extras)
        }
        setContentView(view)
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Only delegates to the superclass, so incoming results get no extra handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
