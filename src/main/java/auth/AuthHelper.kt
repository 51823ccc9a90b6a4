package auth

import android.app.Activity
import com.facebook.login.LoginManager

/**
 * Ends the social sign-in sessions that outlive the app's own logout: the Facebook login that the
 * Instagram/Facebook connect screens open.
 */
class AuthHelper private constructor(private val activity: Activity) {

    fun signOut() {
        LoginManager.getInstance().logOut()
    }

    companion object {
        @JvmStatic
        fun getInstance(activity: Activity): AuthHelper = AuthHelper(activity)
    }
}
