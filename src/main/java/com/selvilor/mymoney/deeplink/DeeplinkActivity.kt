package com.selvilor.mymoney.deeplink

import android.os.Bundle
import androidx.activity.viewModels
import com.selvilor.mymoney.jugaad.TokenLoginActivity
import com.selvilor.mymoney.login.ui.LoginActivity
import com.selvilor.mymoney.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeeplinkActivity : Hilt_DeeplinkActivity() {

    private val splashViewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing routes until configStatus emits. Logged-in users, and anyone with a token login
        // link, have the link dispatched and this screen finishes. Everyone else is sent to
        // LoginActivity.
        splashViewModel.configStatus.observe(this) { userPrefs ->
            val registry = DeeplinkRegistry()
            if (userPrefs.isLoggedIn || registry.idxMatch(intent.data)?.activityClass == TokenLoginActivity::class.java) {
                DeeplinkRegistryCollection(registry).handle(this)
                finish()
            } else {
                navigateTo(this, LoginActivity::class.java, true)
            }
        }
    }
}
