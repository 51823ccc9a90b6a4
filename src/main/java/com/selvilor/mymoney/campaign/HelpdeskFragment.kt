/*
 * Hosts a three-tab help-desk screen (education, Q&A, FAQs) built on a ViewPager and a TabLayout,
 * with the toolbar wired to the navigation controller. The pager adapter is created in
 * onCreateView and attached in onViewCreated. There the tab and pager listeners are linked both
 * ways, and the starting page is chosen from intent extras. onResume may then override the page
 * once from a landingTab extra, which it clears so later resumes leave the page alone.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.binding.TabToolbarBinding
import com.google.android.material.tabs.TabLayout
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseFragment
import com.selvilor.mymoney.branch.BranchModel
import timber.log.Timber

class HelpdeskFragment : BaseFragment() {

    private var _binding: TabToolbarBinding? = null
    private val binding get() = _binding!!
    lateinit var helpDeskPagerAdapter: HelpDeskPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = DataBindingUtil.inflate(inflater, R.layout.fragment_helpdesk, container, false)
        this.helpDeskPagerAdapter = HelpDeskPagerAdapter(this)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // A landingTab of videos selects page 0 and discussion selects page 1. Any other value,
        // including the cleared empty string, changes nothing.
        val landingTab = activity?.intent?.getStringExtra("landingTab")
        when (landingTab) {
            "videos" -> {
                binding.viewPager.setCurrentItem(0)
                activity?.intent?.putExtra("landingTab", "")
            }
            "discussion" -> {
                binding.viewPager.setCurrentItem(1)
                activity?.intent?.putExtra("landingTab", "")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup the navigation controller
        val navController = this.findNavController()
        // Top-level destinations come from the graph. The lambda is the navigate-up fallback and
        // always reports the event as not handled.
        val appConfig = AppBarConfiguration(navController.graph) { false }
        val toolbar = this.binding.toolbar
        toolbar.setupWithNavController(navController, appConfig)

        try {

            binding.viewPager.adapter = helpDeskPagerAdapter
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                    getString(R.string.education)
                )
            )
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                    getString(R.string.all_qa)
                )
            )
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                    getString(R.string.all_faqs)
                )
            )

            // Pager swipes update the selected tab, and the tab listener below sets the pager page
            // on tap, keeping the two in step.
            binding.viewPager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
            )
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.viewPager.currentItem = tab.position
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // The checks below run in order and the first match wins. For example, a notification
            // bundle of type group_membership selects page 1, the videos deep link selects page 0,
            // and with no matching extra the pager starts on page 0.
            val bundle =
                activity?.intent?.getParcelableExtra("notificationExtras") as Bundle?
            val branch =
                activity?.intent?.getParcelableExtra("branchData") as BranchModel?

            if (branch?.dest == "helpdeskDiscussions") {
                binding.viewPager.currentItem = 1
            } else if (bundle?.getString("type") == "group_new_post") {
                binding.viewPager.currentItem = 1
            } else if (bundle?.getString("type") == "group_membership") {
                binding.viewPager.currentItem = 1
            } else if (activity?.intent?.getStringExtra(
                    "deep_link_uri"
                ) == "app://helpdesk.example/discussions"
            ) {
                binding.viewPager.currentItem = 1
            } else if (activity?.intent?.getStringExtra(
                    "deep_link_uri"
                ) == "app://helpdesk.example/videos"
            ) {
                binding.viewPager.currentItem = 0
            } else if (activity?.intent?.getStringExtra("from") != null && activity?.intent?.getStringExtra(
                    "from"
                ) == "helpdesk"
            ) {
                binding.viewPager.currentItem = 1
            } else {
                binding.viewPager.currentItem = 0
            }
        } catch (e: Exception) {
            // Exceptions during setup, such as a failed cast of an intent extra, are logged rather
            // than crashing the screen.
            Timber.e(e, "onViewCreated")
        }
    }
}
