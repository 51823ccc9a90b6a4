package shared

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The Instagram screen's one argument: where it was opened from ("profile" from the profile
 * screen, or the Instagram/Facebook option of the connect sheet); empty in the complete-profile
 * flow, where none is given.
 */
data class ConnectInstagramFragmentArgs(
    val from: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectInstagramFragmentArgs {
            bundle.setClassLoader(ConnectInstagramFragmentArgs::class.java.classLoader)
            return ConnectInstagramFragmentArgs(bundle.getString("from") ?: "")
        }
    }
}
