package profile

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The interests screen's one argument: where it was opened from ("profile" from the profile
 * screen); absent in the complete-profile flow, where it stays null.
 */
data class AddInterestFragmentArgs(
    val from: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddInterestFragmentArgs {
            bundle.setClassLoader(AddInterestFragmentArgs::class.java.classLoader)
            return AddInterestFragmentArgs(if (bundle.containsKey("from")) bundle.getString("from") else null)
        }
    }
}
