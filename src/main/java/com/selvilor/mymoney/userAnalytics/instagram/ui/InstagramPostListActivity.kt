/*
 * Hosts a two-tab screen of Instagram posts, with image posts first and video posts second, over a
 * ViewPager fed by InstagramPagerAdapter. onCreate inflates the layout, attaches the adapter and
 * adds both tabs. It then wires a listener in each direction so that swiping and tab taps stay in
 * step. An intent extra named type can open the video page directly, and an exception during this
 * setup is logged rather than ending the screen.
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import app.binding.InstagramPostListBinding
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import logging.Logger

class InstagramPostListActivity : BaseActivity() {

    private var _binding: InstagramPostListBinding? = null
    private val binding get() = _binding!!
    private lateinit var instagramPostPagerAdapter:InstagramPagerAdapter

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager.trackEvent("SL_IGA")
        _binding = InstagramPostListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        instagramPostPagerAdapter = InstagramPagerAdapter(supportFragmentManager)
        try {
            binding.viewPager.apply {
                adapter = instagramPostPagerAdapter
            }
            // Attach the tab layout and view pager to each other
            binding.run {
                // Tab order fixes the page indices used below: index 0 is image posts and index 1
                // is video posts.
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.all_image_post)))
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.all_video_post)))
                // Swipes move the tab indicator here, and the tab listener below moves the pager
                // when a tab is tapped.
                viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        binding.viewPager.currentItem = tab.position
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                })

            }
            val type = intent.getStringExtra("type")
            // Either "all_video_post" or "video" opens the second page; any other value, or a
            // missing extra, leaves the pager on the image page.
            if(type == "all_video_post" || type == "video")
                binding.viewPager.currentItem = 1
        }catch (ex:Exception){
            Logger.e(ex, "onViewCreated")
        }
        // Set outside the try block so the back button still works if the pager setup throws.
        binding.backNavigationImageView.setOnClickListener { onBackPressed() }
    }
}
