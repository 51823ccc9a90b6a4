/*
 * Carries the phone-detail screen's navigation argument, an authentication string, and rebuilds it
 * from a Bundle: a missing key gives an empty string, but a key present with a null value is
 * rejected.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhoneDetailFragmentArgs(
  val authentication: String = ""
) : NavArgs {
  companion object {
    /**
     * Constructs [PhoneDetailFragmentArgs] from a [Bundle].
     *
     * If the key is not present an empty authentication is used.
     *
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhoneDetailFragmentArgs {
      bundle.setClassLoader(PhoneDetailFragmentArgs::class.java.classLoader)
      return PhoneDetailFragmentArgs(
          if (bundle.containsKey("authentication")) {
            val authentication = bundle.getString("authentication")
            // A key stored with null still counts as present, so it throws here instead of falling
            // back to the empty default.
            if (authentication == null) {
              throw IllegalArgumentException("Argument \"authentication\" is marked as non-null but was passed a null value.")
            }
            authentication
          } else {
            ""
          }
      )
    }
  }
}
