/*
 * Supplies one TutorialsPagerFragment per tour entry and hands it the entry as the "data"
 * argument. setTours must be called before the pager asks for the count or a page, because both
 * dereference tours with !!.
 */
package com.selvilor.mymoney.onboardingTour

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvilor.mymoney.network.config.ConfigModel

class TutorialPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var tours: ArrayList<ConfigModel.OnboardingTour>? = null

    override fun createFragment(position: Int): Fragment {
        return TutorialsPagerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", tours!![position])
            }
        }
    }

    fun setTours(tours: ArrayList<ConfigModel.OnboardingTour>) {
        // Stores the caller's list itself, so later changes to that list change what the pager
        // reports and builds.
        this.tours = tours
    }

    override fun getItemCount(): Int {
        return tours!!.size
    }
}
