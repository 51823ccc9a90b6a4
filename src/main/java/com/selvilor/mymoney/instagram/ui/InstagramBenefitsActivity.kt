/*
 * Shows a screen with an HTML-formatted bullet title above two tabs, whose pages come from
 * InstagramBenefitsPagerAdapter, and keeps the selected tab and the visible page in step in both
 * directions. formatBulletHtml parses a string resource as HTML, then swaps each standard
 * BulletSpan for a ColoredBulletSpan whose sizes pass through dpToPx. onCreate must assign the
 * binding before anything reads it. The close icon runs the normal back handling.
 */
package com.selvilor.mymoney.instagram.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.util.TypedValue
import android.view.View
import app.binding.InstagramBenefitsBinding
import com.google.android.material.tabs.TabLayout
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import util.ColoredBulletSpan

class InstagramBenefitsActivity : BaseActivity() {

    private var _binding: InstagramBenefitsBinding? = null
    /**
     * Throws NullPointerException if read before onCreate assigns _binding.
     */
    val binding: InstagramBenefitsBinding
        get() = _binding!!
    private lateinit var instagramAccountPagerAdapter : InstagramBenefitsPagerAdapter

    private fun formatBulletHtml(html : String) : CharSequence {
        // Uses legacy mode on API 24 and above and the single-argument overload below that. Any
        // parsing exception gives empty text, so the loop finds no spans and an empty title is
        // returned.
        var spanned: CharSequence = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).trim()
            } else {
                Html.fromHtml(html).trim()
            }
        } catch (e: Exception) {
            SpannableString("")
        }
        // A mutable builder is needed so spans can be removed and added. It keeps the spans of the
        // parsed text.
        val spannable = SpannableStringBuilder(spanned)
        val bulletSpans = spannable.getSpans(0, spannable.length, BulletSpan::class.java)

        // Replace default bullets with custom-sized, colored ones
        for (span in bulletSpans) {
            // The range is read before removeSpan, because a removed span no longer reports a
            // start or end.
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)

            spannable.removeSpan(span)
            // Passes 3 dp and 8 dp converted to pixels, plus a color resource id, over the same
            // range the old bullet covered.
            spannable.setSpan(ColoredBulletSpan(dpToPx(3), dpToPx(8), R.color.appBlack), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Multiplies by the screen density and then truncates. For example, 3 dp at density 2.75 is
     * 8.25, which becomes 8 px.
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    private fun onBackClicked(view : View){
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = InstagramBenefitsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analyticsManager.trackEvent("SL_IT")
        binding.appBarTitle.text = formatBulletHtml(getString(R.string.instagram_benefit_bullet))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.instagram_benefit_tab_creator)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.instagram_benefit_tab_business)))

        instagramAccountPagerAdapter = InstagramBenefitsPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = instagramAccountPagerAdapter
        // Page swipes move the tab indicator here, and tab taps move the pager in onTabSelected,
        // so the two stay in sync.
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.closeIcon.setOnClickListener(::onBackClicked)

    }
}
