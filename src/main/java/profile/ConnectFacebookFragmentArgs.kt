package profile

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The Facebook screen's one argument: where it was opened from ("profile" from the profile
 * screen); absent in the complete-profile flow, where it stays null.
 */
data class ConnectFacebookFragmentArgs(
    val from: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectFacebookFragmentArgs {
            bundle.setClassLoader(ConnectFacebookFragmentArgs::class.java.classLoader)
            return ConnectFacebookFragmentArgs(if (bundle.containsKey("from")) bundle.getString("from") else null)
        }
    }
}
