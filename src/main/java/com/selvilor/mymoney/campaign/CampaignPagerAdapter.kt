package com.selvilor.mymoney.campaign

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.y_2

// Behavior 1: only the current fragment is resumed
class CampaignPagerAdapter(
    fragment: Fragment
) : y_2(fragment.childFragmentManager, 1) {

    private val argumentKey: String = "object"
    override fun f(`object`: Any): Int {
        return -2 // Always refresh fragments
    }
    override fun e(): Int = 2
    /**
     * Each page gets its 1-based index under "object": position 0 gets 1 with
     * AllCampaignListFragment. Every other position gets PersonalCampaignListFragment with
     * position+1.
     */
    override fun v(position: Int): Fragment {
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
