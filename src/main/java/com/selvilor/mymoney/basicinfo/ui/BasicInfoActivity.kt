package com.selvilor.mymoney.basicinfo.ui

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.BasicInfoBinding
import com.selvilor.mymoney.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Onboarding after login: the campaign type choice, basic info with the referral code, then the
 * chosen campaign type's onboarding. Opened with a "campaignType" extra (a registered user who
 * chose Instagram campaigns and has no Instagram account added yet), it starts at the Instagram
 * onboarding for that type; otherwise it starts at the campaign type choice.
 */
@AndroidEntryPoint
class BasicInfoActivity : Hilt_BasicInfoActivity() {

    private var binding: BasicInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BasicInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val navController = (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.onboarding)
        val campaignType = intent.getStringExtra("campaignType")
        if (!campaignType.isNullOrBlank()) {
            graph.setStartDestination(R.id.instagramOnboardingFragment)
        }
        // The start destination's arguments: BasicInfoFragmentArgs needs both keys present.
        val args = Bundle()
        args.putString("campaignType", campaignType)
        args.putString("from", null)
        navController.setGraph(graph, args)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
