/*
 * Supplies the navigation actions that start here. showOtp carries an SMS token and a phone
 * number, and showPhoneDetail carries no arguments.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class OtpDirections private constructor() {
  companion object {
    fun actionShowOtp(smsToken: String, phoneNumber: String): NavDirections =
        ShowOtpAction(smsToken, phoneNumber)

    /**
     * ActionOnlyNavDirections holds only the action id, so this action passes no arguments.
     */
    fun actionShowPhoneDetail(): NavDirections = ActionOnlyNavDirections(R.id.showPhoneDetail)
  }

  private class ShowOtpAction(
    private val smsToken: String,
    private val phoneNumber: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.showOtp

    override fun getArguments(): Bundle {
      // Each call builds a new Bundle under the keys smsToken and phoneNumber, which are the keys
      // OtpVerificationFragmentArgs.fromBundle reads.
      val ret = Bundle()
      ret.putString("smsToken", this.smsToken)
      ret.putString("phoneNumber", this.phoneNumber)
      return ret
    }

    override fun toString(): String = "ShowOtp(smsToken=$smsToken, phoneNumber=$phoneNumber)"

    override fun hashCode(): Int {
      var result = smsToken.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowOtpAction) return false
      if (smsToken != other.smsToken) return false
      if (phoneNumber != other.phoneNumber) return false
      return true
    }
  }
}
