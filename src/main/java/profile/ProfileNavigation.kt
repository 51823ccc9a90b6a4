package profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

/**
 * The complete-profile wizard's "next step". Every step of the complete_profile graph declares
 * this one action id towards the step after it, so each screen moves on the same way.
 */
object ProfileNavigation {
    fun nextAction(): NavDirections = ActionOnlyNavDirections(R.id.actionToNext)
}
