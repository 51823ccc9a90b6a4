/*
 * Holds the two required string arguments of the OTP verification screen and rebuilds them from a
 * Bundle. fromBundle checks smsToken first and phoneNumber second. It throws
 * IllegalArgumentException when a key is absent or maps to null, so a Bundle missing both keys
 * reports only smsToken.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class OtpVerificationFragmentArgs(
  val smsToken: String,
  val phoneNumber: String
) : NavArgs {
  companion object {
    /**
     * Constructs [OtpVerificationFragmentArgs] from a [Bundle].
     *
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): OtpVerificationFragmentArgs {
      bundle.setClassLoader(OtpVerificationFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("smsToken")) {
        // Bundle.getString returns null both for a stored null and for a value that is not a
        // String, and this check rejects both.
        val smsToken = bundle.getString("smsToken")
        if (smsToken == null) {
          throw IllegalArgumentException("Argument \"smsToken\" is marked as non-null but was passed a null value.")
        }
        if (bundle.containsKey("phoneNumber")) {
          val phoneNumber = bundle.getString("phoneNumber")
          if (phoneNumber == null) {
            throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
          }
          return OtpVerificationFragmentArgs(smsToken, phoneNumber)
        } else {
          throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smsToken\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
