package profile.di2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The date-of-birth screen's one argument: where it was opened from ("profile" from the profile
 * screen); absent in the complete-profile flow, where it stays null.
 */
data class BirthdayFragmentArgs(
    val from: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BirthdayFragmentArgs {
            bundle.setClassLoader(BirthdayFragmentArgs::class.java.classLoader)
            return BirthdayFragmentArgs(if (bundle.containsKey("from")) bundle.getString("from") else null)
        }
    }
}
