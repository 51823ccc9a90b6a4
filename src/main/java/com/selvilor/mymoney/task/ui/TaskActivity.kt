/*
 * Hosts the task screens in a navigation host and picks the start destination from the launching
 * intent. A "type" extra of "48" opens the steps listing with a taskId argument, and anything else
 * opens the task list with a campaignId argument. A result launcher marks this activity's result
 * OK when a launched activity returns OK. Back presses, from the system or the back icon, finish
 * without transition whenever a "type" extra exists.
 */
package com.selvilor.mymoney.task.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import app.binding.ActivityTaskBinding

/**
 * A [BaseActivity]
 * Holds all child fragments related to Task
 */
class TaskActivity : BaseActivity(), View.OnClickListener {


    // region VARIABLES
    var resultOk: Boolean = false
        private set
    private var _binding: ActivityTaskBinding? = null // View Binding variable
    /**
     * Throws if read before onCreate inflates the binding.
     */
    val binding: ActivityTaskBinding
        get() = _binding!!
    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        // Marks this activity's result as OK when the launched activity returns OK
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(RESULT_OK)
                resultOk = true
            }
        }
        private set
    // endregion VARIABLES
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this._binding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.container)
                as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.task)
        val stepType = intent.getStringExtra("type")

        if (stepType != null && stepType == "48") {
            graph.startDestination = R.id.stepsListingFragment
            // A missing extra yields 0, so a launch without taskId still opens the listing with
            // taskId 0.
            val id = intent.getIntExtra("taskId", 0)
            val bundle = bundleOf("taskId" to id)
            navHostFragment.navController.setGraph(graph, bundle)
        } else {
            graph.startDestination = R.id.taskListFragment
            val id = intent.getIntExtra("campaignId", 0)
            val bundle = bundleOf("campaignId" to id)
            navHostFragment.navController.setGraph(graph, bundle)
        }
        bindClickListeners()
    }

    /**
     * Binds click listeners to the views
     */
    private fun bindClickListeners() {
        this.binding.iconImageView.setOnClickListener(this) // Click listener for Back icon
    }


    override fun onBackPressed() {
        // Only the presence of the extra is checked, so any type value, not only "48", skips the
        // default back handling.
        if (intent.getStringExtra("type") != null) {
            finishWithoutTransition()
        } else super.onBackPressed()
    }

    /**
     * This method is called when any registered view is clicked
     * @param v View
     */
    override fun onClick(v: View?) {
        when (v) {
            this.binding.iconImageView -> onBackPressed()
        }
    }
}
