/*
 * Rebuilds the security settings arguments from a Bundle and rejects it unless both string keys
 * are present and non-null.
 */
package app.profiledetail

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SecuritySettingsFragmentArgs(
  public val firstName: String,
  public val id: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SecuritySettingsFragmentArgs {
      // The Bundle's class loader is set to this class's own loader before any value is read from
      // it.
      bundle.classLoader = SecuritySettingsFragmentArgs::class.java.classLoader
      // A missing key and a key mapped to null are both rejected, each with its own
      // IllegalArgumentException message.
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
        if (__firstName == null) {
          throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when both checks pass, so the String? locals are smart-cast into
      // the non-null constructor parameters.
      return SecuritySettingsFragmentArgs(__firstName, __id)
    }
  }
}
