/*
 * Runs the first onboarding tour screen. When the splash view model's configStatus emits,
 * setupPager parses the stored config and fills a ViewPager2 with one page per tour entry. It
 * links tabs to the pager as page indicators and shows the title CTA only on the second page.
 * Tapping the CTA logs an analytics event and opens BasicInfoActivity, passing on the host
 * activity's branchData extra. binding is valid from onCreateView to onDestroyView, and the host
 * must be a BaseActivity for the analytics casts to succeed.
 */
package com.selvilor.mymoney.onboardingTour

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.basicinfo.ui.BasicInfoActivity
import com.selvilor.mymoney.branch.BranchModel
import com.selvilor.mymoney.network.config.ConfigModel
import com.selvilor.mymoney.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TabViewPagerBinding
import transformer.PagerTransformer
import app.userprefs.UserPreferences

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment() {

    private var binding: TabViewPagerBinding? = null

    private val bindings: TabViewPagerBinding get() = binding!!

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view: View = DataBindingUtil.inflate<TabViewPagerBinding>(inflater, R.layout.fragment_tutorial, container, false).apply {
            binding = this

            // The title text acts as the CTA. Until a page is selected, it keeps whatever
            // visibility the layout gives it.
            titleTextView.setOnClickListener(::onCtaClicked)

            // Called after binding is assigned, so setupPager can reach the views when the config
            // emits.
            observeConfig()

        }.root

        return view
    }

    private fun onCtaClicked(view: View) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_tour_review")

        // Forwards the branch data this screen was opened with.
        val intent = Intent(activity, BasicInfoActivity::class.java)
        // API 33 added the typed getParcelableExtra overload, and older releases need the untyped
        // one. If the host intent lacks the extra, null is put.
        intent.putExtra("branchData",
                if (Build.VERSION.SDK_INT >= 33) activity?.intent?.getParcelableExtra("branchData", BranchModel::class.java)
                else activity?.intent?.getParcelableExtra<BranchModel>("branchData"))
        startActivity(intent)
    }

    private fun observeConfig() {
        // setupPager removes this observer after the first emission, so the pager is set up once
        // per view.
        val list = ArrayList<ConfigModel.OnboardingTour>()
        viewModel.configStatus.observe(viewLifecycleOwner){
            setupPager(list, this@TutorialFragment, it)
        }
    }

    private fun setupPager(list: ArrayList<ConfigModel.OnboardingTour>, fragment: TutorialFragment, it: UserPreferences) {
        // Gson parses it.configData into a ConfigModel, and the page list comes from its
        // onboardingTour field.
        val configData = Gson().fromJson(it.configData, ConfigModel::class.java)
        val t = configData.onboardingTour
        // If the config has no tour list, list is left as it was, which is empty on the first
        // emission.
        if (t != null) {
            list.clear()
            list.addAll(t)
        }

        // Only the first two entries get local drawables. getOrNull leaves shorter lists
        // untouched, and entries from index 2 on keep the image they were parsed with.
        list.getOrNull(0)?.image = R.drawable.tutorial_image_one
        list.getOrNull(1)?.image = R.drawable.tutorial_image_two

        val adapter = TutorialPagerAdapter(fragment)
        adapter.setTours(list)

        bindings.viewPager.adapter = adapter
        bindings.viewPager.setPageTransformer(PagerTransformer())

        // Tabs serve only as page indicators. Their clicks are disabled, so pages change by
        // swiping.
        TabLayoutMediator(bindings.tabLayout, bindings.viewPager) { tab, _ ->
            disableTabClick(tab)
        }.attach()

        // With no entries, both views are hidden instead of showing an empty pager and empty tabs.
        if (list.isEmpty()) {
            bindings.viewPager.visibility = View.GONE
            bindings.tabLayout.visibility = View.GONE
        }

        bindings.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions past 1 match no branch, so the CTA keeps the visibility set for the
                // last handled page.
                when (position) {
                    0 -> {
                        (activity as BaseActivity).analyticsManager
                                .trackEvent("SL_tour_IG")
                        bindings.titleTextView.visibility =
                                View.INVISIBLE
                    }
                    1 -> {
                        (activity as BaseActivity).analyticsManager
                                .trackEvent("SL_tour_review")
                        bindings.titleTextView.visibility =
                                View.VISIBLE
                    }
                }
            }
        })

        // Removes every configStatus observer tied to this view lifecycle, not only the one added
        // in observeConfig.
        viewModel.configStatus.removeObservers(fragment.viewLifecycleOwner)
    }

    private fun disableTabClick(tab: TabLayout.Tab) {
        tab.view.isClickable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment stops holding the destroyed view hierarchy. bindings throws
        // until the next onCreateView.
        binding = null
    }
}
