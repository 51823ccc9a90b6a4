/*
 * Builds a two-page pager in which each page is a new InstagramPostListFragment, with its page
 * index stored in the arguments under "position".
 */
package com.selvilor.mymoney.userAnalytics.instagram.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class InstagramPagerAdapter(instagramPostPagerAdapter: FragmentManager)  : FragmentStatePagerAdapter(instagramPostPagerAdapter, 1) {

    override fun getItem(i: Int): Fragment {
        val bundle = Bundle()
        val fragment = InstagramPostListFragment()
        bundle.putInt("position", i)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        // The page count is fixed at two, so getItem only receives index 0 or 1.
        return 2
    }
}
