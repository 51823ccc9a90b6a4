package com.selvilor.mymoney

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs the main looper while the app's background work goes on, until [done] or 10 s pass. */
fun await(done: () -> Boolean): Boolean {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The view binding a screen holds, to press the views by the names the screen's code uses. */
inline fun <reified B> Any.bindingOf(): B = javaClass.declaredFields.first { B::class.java.isAssignableFrom(it.type) }
    .let { it.isAccessible = true; it.get(this) as B }

/** The fragment a NavHostFragment in [activity] shows now. */
fun shownFragment(activity: AppCompatActivity): Fragment =
    activity.supportFragmentManager.fragments.first().childFragmentManager.fragments.last()
