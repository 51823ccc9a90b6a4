/*
 * Hosts a navigation graph in the container view and, on first creation only, picks the opening
 * screen from the launching intent. A "type" extra is matched against fixed codes; otherwise a
 * "deep_link_uri" extra is matched against fixed URIs; otherwise the profile detail screen is
 * shown. Most routes pass a bundle marking the screen as opened from the profile, plus an optional
 * action. A back press finishes the activity with an OK result when the profile detail fragment is
 * on top, and otherwise runs the default back handling.
 */
package com.selvilor.mymoney.profiledetail

import android.os.Bundle
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.binding.ProfileDetailBinding
import com.airbnb.deeplinkdispatch.DeepLink
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity

@DeepLink
class ProfileDetailActivity : BaseActivity() {
    private var binding: ProfileDetailBinding? = null
    /**
     * Throws IllegalStateException if read before onCreate assigns the binding.
     */
    val getBinding get() = checkNotNull(binding)

    override fun onBackPressed() {
        // The cast assumes the fragment at R.id.container is a NavHostFragment and throws
        // otherwise.
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        // The fragment currently shown inside the navigation host
        val currentFragment = navHostFragment.childFragmentManager.fragments[0]

        // Leaving from the profile detail screen closes the whole activity and reports RESULT_OK
        // to the caller; from any other screen the default back handling runs instead.
        if (currentFragment is ProfileDetailFragment) {
            setResult(RESULT_OK)
            finishWithoutTransition()
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileDetailBinding.inflate(layoutInflater)
        setContentView(getBinding.root)
        // After a restore the navigation controller brings back its own back stack, so navigating
        // again here would stack the target screen a second time.
        if (savedInstanceState != null) return

        // The type extra takes priority: if both it and deep_link_uri are present, only the type
        // is used.
        if (intent.getStringExtra("type") != null) {
            val bundle = Bundle()
            bundle.putString("from", "profile")
            // The action is forwarded only when it is non-blank, so an action of "  " is dropped
            // and the target screen gets no action key.
            intent.getStringExtra("action")?.let {
                if (!it.isNullOrBlank())
                    bundle.putString("action", intent.getStringExtra("action"))
            }

            // A code with no matching branch navigates nowhere and leaves whatever the host shows
            // by default.
            if (intent.getStringExtra("type")!! == "39") {
                // Stored as an explicit null key, which only this route adds to the bundle.
                bundle.putString("campaignType", null)
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.basicInfoFragmentProfile, bundle)

            } else if (intent.getStringExtra("type")!! == "52") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.familyDetailFragmentProfile, bundle)

            } else if (intent.getStringExtra("type")!! == "59") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.dateOfBirthFragmentProfile, bundle)

            } else if (intent.getStringExtra("type")!! == "53") {
                // Codes "53" and "54" both open the Instagram connect screen with the same bundle.
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.connectInstagramFragmentProfile, bundle)
            } else if (intent.getStringExtra("type")!! == "54") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.connectInstagramFragmentProfile, bundle)
            } else if (intent.getStringExtra("type")!! == "55") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.connectFaceBookFragmentProfile, bundle)
            } else if (intent.getStringExtra("type")!! == "56") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.connectWhatsAppFragmentProfile, bundle)
            } else if (intent.getStringExtra("type")!! == "47") {
                // Unlike the other routes, "47" and "62" navigate without the bundle, so those
                // screens receive no from or action arguments.
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.profileDetailFragmentProfile)
            } else if (intent.getStringExtra("type")!! == "62") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.notificationSettingsFragmentProfile)

            } else if (intent.getStringExtra("type")!! == "75") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.connectYoutubeFragmentProfile, bundle)

            }
        } else if (intent.getStringExtra("deep_link_uri") != null) {
            // Deep links get only the from marker; no action is forwarded on this path.
            val bundle = Bundle()
            bundle.putString("from", "profile")
            // Matching is exact string equality, so a URI with added query parameters or a
            // trailing slash matches no branch.
            if (intent.getStringExtra("deep_link_uri") == "app://app.example/basicdetails") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.basicInfoFragmentProfile, bundle)

            } else if (intent.getStringExtra("deep_link_uri") == "app://app.example/childinfo") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.familyDetailFragmentProfile, bundle)

            } else if (intent.getStringExtra("deep_link_uri") == "app://app.example/instagram") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.connectInstagramFragmentProfile, bundle)

            } else if (intent.getStringExtra("deep_link_uri") == "app://app.example/dob") {
                Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                    .navigate(R.id.dateOfBirthFragmentProfile, bundle)
            }
        } else {
            // With neither extra, the activity opens on the profile detail screen, which is also
            // the screen whose back press ends the activity.
            Navigation.findNavController(this@ProfileDetailActivity, R.id.container)
                .navigate(R.id.profileDetailFragmentProfile)
        }

    }

}
