package app.navigation2

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Until clearNotTouchable runs, the window passes every touch through.
 */
fun AppCompatActivity.setNotTouchable() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun AppCompatActivity.clearNotTouchable() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/** Call forms of the two above, for callers that pass the activity as the argument. */
@JvmName("setNotTouchableOf")
fun setNotTouchable(activity: AppCompatActivity) = activity.setNotTouchable()

@JvmName("clearNotTouchableOf")
fun clearNotTouchable(activity: AppCompatActivity) = activity.clearNotTouchable()
