/*
 * Builds the navigation action that opens the steps listing, packing the chosen task id into the
 * arguments Bundle under "taskId", the key that StepsListingFragmentArgs.fromBundle reads back.
 */
package app.task.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class StepsListingDirections private constructor() {
    companion object {
        @JvmStatic
        fun showStepsListingFragment(taskId: Int): NavDirections =
            ShowStepsListingFragment(taskId)
    }

    private data class ShowStepsListingFragment(
        val taskId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.showStepsListingFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("taskId", this.taskId)
                return result
            }
    }
}
