/*
 * Shows one onboarding tour page. The entry arrives as the "data" Parcelable argument set by
 * TutorialPagerAdapter, and onViewCreated puts its title into labelText and its image resource, if
 * any, into iconImage. binding is assigned in onCreateView, and bindings throws if read before
 * that.
 */
package com.selvilor.mymoney.onboardingTour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.config.ConfigModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ImageTextBinding

@AndroidEntryPoint
class TutorialsPagerFragment : Hilt_TutorialsPagerFragment() {

    private var binding: ImageTextBinding? = null

    private val bindings: ImageTextBinding get() = binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // binding is stored before the root view is returned, so onViewCreated can already use
        // bindings.
        val view: View = DataBindingUtil.inflate<ImageTextBinding>(inflater, R.layout.tutorial_pager_fragment, container, false).apply {
            binding = this

        }.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a missing entry leave the layout as inflated, and a null image
        // keeps the layout's default icon.
        arguments?.getParcelable<ConfigModel.OnboardingTour>("data")?.let {
            bindings.labelText.text = it.title
            it.image?.let { res ->
                bindings.iconImage.setImageResource(res)
            }
        }
    }
}
