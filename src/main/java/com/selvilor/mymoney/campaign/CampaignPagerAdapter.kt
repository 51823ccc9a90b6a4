/*
 * Supplies a two-page ViewPager inside a parent fragment, using that fragment's child fragment
 * manager so the pages are created, kept and saved along with it. Page 0 is an
 * AllCampaignListFragment and page 1 a PersonalCampaignListFragment, each given its one-based page
 * number in its arguments.
 */
package com.selvilor.mymoney.campaign

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

// Behavior 1: only the current fragment is resumed
class CampaignPagerAdapter(
    fragment: Fragment
) : FragmentStatePagerAdapter(fragment.childFragmentManager, 1) {

    /**
     * Bundle key under which getItem stores position+1, so page 0 gets 1 and page 1 gets 2.
     */
    private val argumentKey: String = "object"
    /**
     * -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged each page is dropped and
     * built again through getItem.
     */
    override fun getItemPosition(`object`: Any): Int {
        return -2 // Always refresh fragments
    }
    override fun getCount(): Int = 2
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            val fragment = AllCampaignListFragment()
            fragment.arguments = Bundle().apply {
                putInt(argumentKey, position+1)
            }
            fragment
        }else{
            val fragment = PersonalCampaignListFragment()
            fragment.arguments = Bundle().apply {
                putInt(argumentKey, position+1)
            }
            fragment
        }
    }
}
