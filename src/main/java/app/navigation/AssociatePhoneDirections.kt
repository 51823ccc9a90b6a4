/*
 * Builds the navigation action that opens the associated-phone OTP screen, carrying an SMS token
 * and a phone number. Callers get it only as NavDirections from the factory, because both this
 * class and the action class are hidden. The action maps to R.id.showAssociatePhoneOtpOption, and
 * every getArguments call writes both strings into a new Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class AssociatePhoneDirections private constructor() {
  companion object {
    fun actionShowAssociatePhoneOtpOption(smsToken: String, phoneNumber: String): NavDirections =
        ShowAssociatePhoneOtpAction(smsToken, phoneNumber)
  }

  private class ShowAssociatePhoneOtpAction(
    private val smsToken: String,
    private val phoneNumber: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showAssociatePhoneOtpOption

    override fun getArguments(): Bundle {
      val ret = Bundle()
      ret.putString("smsToken", this.smsToken)
      ret.putString("phoneNumber", this.phoneNumber)
      return ret
    }

    override fun toString(): String = "ShowAssociatePhoneOtpOption(smsToken=$smsToken, phoneNumber=$phoneNumber)"

    override fun hashCode(): Int {
      // Matches equals, which compares the same two fields. For example, the result is 31 times
      // the token hash plus the number hash.
      var result = smsToken.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowAssociatePhoneOtpAction) return false
      if (smsToken != other.smsToken) return false
      if (phoneNumber != other.phoneNumber) return false
      return true
    }
  }
}
