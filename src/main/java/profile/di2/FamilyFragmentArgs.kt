package profile.di2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The family details screen's one argument: where it was opened from ("profile" from the profile
 * screen); absent in the complete-profile flow, where it stays null.
 */
data class FamilyFragmentArgs(
    val from: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FamilyFragmentArgs {
            bundle.setClassLoader(FamilyFragmentArgs::class.java.classLoader)
            return FamilyFragmentArgs(if (bundle.containsKey("from")) bundle.getString("from") else null)
        }
    }
}
