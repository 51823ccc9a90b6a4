/*
 * Reads the task list screen's arguments from a navigation Bundle, requiring the "campaignId" int
 * and throwing IllegalArgumentException when the key is absent.
 */
package app.task.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class TaskListFragmentArgs(
    val campaignId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TaskListFragmentArgs {
            bundle.setClassLoader(TaskListFragmentArgs::class.java.classLoader)
            return TaskListFragmentArgs(
                if (bundle.containsKey("campaignId")) {
                    bundle.getInt("campaignId")
                } else {
                    throw java.lang.IllegalArgumentException("Required argument \"campaignId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
