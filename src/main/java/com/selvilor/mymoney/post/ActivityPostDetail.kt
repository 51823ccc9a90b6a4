/*
 * Hosts the post detail screen: it inflates its view binding and picks the first navigation
 * destination from the launching intent's extras. A "group_new_reply" notification type rebuilds
 * the post_detail graph with the replies screen as start and passes integer ids; any other case
 * opens the comments screen with the post id as a string. Back finishes the activity while
 * comments is showing, and the binding is cleared on destroy.
 */
package com.selvilor.mymoney.post

import android.os.Bundle
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.binding.PostDetailBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import logging.Logger

class ActivityPostDetail : BaseActivity() {

    private var binding: PostDetailBinding? = null
    /**
     * Throws if read before onCreate sets binding or after onDestroy clears it.
     */
    private val getBinding: PostDetailBinding
        get() = binding!!

    private var postId: String? = ""

    private var parentId: String? = ""

    private var responseId: String? = ""

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val childFragments = navHostFragment.childFragmentManager.fragments
        // Only the nav host's first child fragment is checked; any other screen gets the normal
        // back navigation.
        when (childFragments[0]) {
            is FragmentComments -> {
                finishWithoutTransition()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PostDetailBinding.inflate(layoutInflater)
        val rootView = getBinding.root
        setContentView(rootView)

        val notificationType = intent.getStringExtra("notificationType")
        postId = intent.getStringExtra("postId")
        parentId = intent.getStringExtra("parentId")
        responseId = intent.getStringExtra("responseId")

        try {
            if (!notificationType.isNullOrBlank() && notificationType == "group_new_reply") {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
                val inflater = navHostFragment.navController.navInflater
                val graph: NavGraph = inflater.inflate(R.navigation.post_detail)

                // Open the reply thread directly instead of the comments screen
                graph.setStartDestination(R.id.repliesFragment)
                val args = Bundle()
                // A missing or non-numeric extra throws here, so the catch below logs it and the
                // graph is never set.
                args.putInt("postId", postId?.toInt()!!)
                args.putInt("responseId", responseId?.toInt()!!)
                args.putInt("parentId", parentId?.toInt()!!)

                navHostFragment.navController.setGraph(graph, args)

            } else {
                val args = Bundle()
                // Unlike the replies branch, postId stays a string here and may be null.
                args.putString("postId", postId)
                Navigation.findNavController(this, R.id.container)
                    .navigate(R.id.commentsFragment, args)
            }
        } catch (e: Exception) {
            // Errors are only logged, and the activity stays open.
            Logger.e(e, "onCreate")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
