package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's local key-value store: the default shared preferences, the same file the app's
 * components get injected. One instance per process.
 */
class LocalStore private constructor(private val preferences: SharedPreferences) {

    /** Removes every stored value, synchronously. */
    fun clear() {
        preferences.edit().clear().commit()
    }

    companion object {
        @Volatile
        private var instance: LocalStore? = null

        @JvmStatic
        fun getInstance(context: Context): LocalStore =
            instance ?: synchronized(this) {
                instance ?: LocalStore(PreferenceManager.getDefaultSharedPreferences(context.applicationContext)).also { instance = it }
            }
    }
}
