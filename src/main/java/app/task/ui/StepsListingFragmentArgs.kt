/*
 * Reads the steps listing screen's arguments from a navigation Bundle, requiring the "taskId" int
 * and failing with IllegalArgumentException when the key is absent rather than defaulting.
 */
package app.task.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class StepsListingFragmentArgs(
    val taskId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsListingFragmentArgs {
            bundle.setClassLoader(StepsListingFragmentArgs::class.java.classLoader)
            return StepsListingFragmentArgs(
                if (bundle.containsKey("taskId")) {
                    bundle.getInt("taskId")
                } else {
                    throw java.lang.IllegalArgumentException("Required argument \"taskId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
