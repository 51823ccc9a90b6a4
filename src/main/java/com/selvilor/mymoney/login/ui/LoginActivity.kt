/*
 * Chooses the login flow's first screen from two string extras on the launching intent. Each
 * branch inflates the same navigation graph, sets its start destination and installs it with an
 * "authentication" argument on the NavHostFragment in R.id.container. The binding is inflated
 * before the branch, but the layout is attached with setContentView only after the graph is set.
 */
package com.selvilor.mymoney.login.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityLoginBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

class LoginActivity : BaseActivity() {


    /**
     * Null until onCreate inflates it, so reading getBinding before then throws.
     */
    private var binding: ActivityLoginBinding? = null

    val getBinding: ActivityLoginBinding
        get() = this.binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val viewBinding = getBinding.root

        /* If authentication failed, the user is sent to LoginFragment with the "fail" flag.
           Otherwise the start destination depends on whether only Facebook login is requested.
         */
        val authentication : String? = intent.getStringExtra("authentication")
        val isFacebookLoginOnly : String? = intent.getStringExtra("isFacebookLoginOnly")
        // Only the exact value "fail" picks this branch; a null or blank extra falls through to
        // the Facebook check.
        if ( authentication != null && !authentication.isBlank() && authentication == "fail") {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val navController = navHostFragment.navController
            val navGraph = navController.navInflater.inflate(R.navigation.main)
            navGraph.setStartDestination(R.id.loginFragment)
            val bundle = Bundle()
            bundle.putString("authentication", "fail")
            navController.setGraph(navGraph, bundle)
        }
        else if(isFacebookLoginOnly != null && isFacebookLoginOnly == "1") {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
                val navController = navHostFragment.navController
                val navGraph = navController.navInflater.inflate(R.navigation.main)
                // Reached only when the extra is exactly "1"; a value such as "true" goes to the
                // default branch.
                navGraph.setStartDestination(R.id.phoneDetailFragment)
                val bundle = Bundle()
                // An empty string still supplies the key, so the destination sees no "fail" flag.
                bundle.putString("authentication", "")
                navController.setGraph(navGraph, bundle)
        }
        else {
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val navController = navHostFragment.navController
            val navGraph = navController.navInflater.inflate(R.navigation.main)
            navGraph.setStartDestination(R.id.loginFragment)
            val bundle = Bundle()
            bundle.putString("authentication", "")
            navController.setGraph(navGraph, bundle)
        }
        // The layout is attached only here, after the navigation graph has been set up.
        setContentView(viewBinding)

    }
}
