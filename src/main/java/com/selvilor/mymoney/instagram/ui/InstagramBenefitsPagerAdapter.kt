package com.selvilor.mymoney.instagram.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

// Behavior 1: only the current page's fragment is resumed.
class InstagramBenefitsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {
    /**
     * Argument key under which each page receives its position.
     */
    private val positionKey = "object"

    override fun getItem(i: Int): Fragment {
        when (i) {
            0 -> {
                val newFragment = InstagramBenefitsFragment()
                val args = Bundle()
                args.putInt(positionKey, i)
                newFragment.arguments = args
                return newFragment
            }
            else -> {
                val newFragment = InstagramBenefitsFragment()
                val args = Bundle()
                args.putInt(positionKey, i)
                newFragment.arguments = args
                return newFragment
            }
        }
    }

    override fun getCount(): Int {
        return 2
    }

    // -2 (no position) makes the pager recreate every page on data change.
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }
}
