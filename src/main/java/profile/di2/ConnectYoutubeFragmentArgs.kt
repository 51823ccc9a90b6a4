package profile.di2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The YouTube screen's one argument: where it was opened from ("profile" from the profile
 * screen); absent in the complete-profile flow, where it stays null.
 */
data class ConnectYoutubeFragmentArgs(
    val from: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectYoutubeFragmentArgs {
            bundle.setClassLoader(ConnectYoutubeFragmentArgs::class.java.classLoader)
            return ConnectYoutubeFragmentArgs(if (bundle.containsKey("from")) bundle.getString("from") else null)
        }
    }
}
