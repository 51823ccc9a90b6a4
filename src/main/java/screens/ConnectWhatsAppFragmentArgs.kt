package screens

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The WhatsApp screen's one argument: where it was opened from ("profile" from the profile
 * screen); absent in the complete-profile flow, where it stays null.
 */
data class ConnectWhatsAppFragmentArgs(
    val from: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectWhatsAppFragmentArgs {
            bundle.setClassLoader(ConnectWhatsAppFragmentArgs::class.java.classLoader)
            return ConnectWhatsAppFragmentArgs(if (bundle.containsKey("from")) bundle.getString("from") else null)
        }
    }
}
