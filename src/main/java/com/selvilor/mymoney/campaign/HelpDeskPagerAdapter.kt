/*
 * Supplies a three-page ViewPager from the parent fragment's child fragment manager: videos at 0,
 * discussions at 1, FAQ at 2.
 */
package com.selvilor.mymoney.campaign

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selvilor.mymoney.helpdesk.discussions.DiscussionsFragment

// Behavior 1: only the current fragment is resumed
class HelpDeskPagerAdapter(
    fragment: Fragment
) : FragmentStatePagerAdapter(fragment.childFragmentManager, 1) {

    override fun getCount(): Int = 3
    override fun getItem(position: Int): Fragment {
        // A position outside 0..2 also yields the FAQ page, although getCount never asks for one.
        return when (position) {
            0 -> HelpDeskVideosFragment()
            1 -> DiscussionsFragment()
            2 -> HelpDeskFaqFragment()
            else -> HelpDeskFaqFragment()
        }
    }
}
