/*
 * Wraps a fragment as a no-argument function that returns that same instance.
 */
package com.selvilor.mymoney.campaign

import androidx.fragment.app.Fragment

internal class FragmentHostProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
