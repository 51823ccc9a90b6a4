package com.selvilor.mymoney

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.binding.LocationPickerBinding
import com.selvilor.mymoney.location.ui.LocationPickerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the main looper, and its clock, while the app's background work goes on, until [done] or 30 s pass. */
fun await(done: () -> Boolean): Boolean {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Waits as [await] does until [value] gives non-null, and returns it; fails after 30 s. */
fun <T> awaitValue(value: () -> T?): T {
    var found: T? = null
    if (!await { value()?.also { found = it } != null }) throw AssertionError("Nothing came in 30 s")
    return found!!
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The view binding a screen holds, to press the views by the names the screen's code uses. */
inline fun <reified B> Any.bindingOf(): B = javaClass.declaredFields.first { B::class.java.isAssignableFrom(it.type) }
    .let { it.isAccessible = true; it.get(this) as B }

/** The fragment a NavHostFragment in [activity] shows now. */
fun shownFragment(activity: AppCompatActivity): Fragment =
    activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()

/** In the location picker that [activity] has just opened for a result, picks the place listed at [row], which it hands back. */
fun pickLocation(activity: Activity, row: Int = 0) {
    val asked = shadowOf(activity).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, asked.intent).setup().get()
    val list = picker.bindingOf<LocationPickerBinding>().recyclerView
    check(await { (list.adapter?.itemCount ?: 0) > row })
    list.measure(0, 0); list.layout(0, 0, 1000, 1000)
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}
