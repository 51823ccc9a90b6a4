/*
 * Supplies the argument-free navigation action to the tutorial fragment.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvilor.mymoney.R

class TutorialDirections private constructor() {
  companion object {
    fun actionShowTutorial(): NavDirections =
        ActionOnlyNavDirections(R.id.showTutorialFragment)
  }
}
