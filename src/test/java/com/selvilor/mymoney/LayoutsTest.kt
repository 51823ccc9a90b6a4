package com.selvilor.mymoney

import android.util.SparseIntArray
import android.view.InflateException
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.selvilor.mymoney.login.ui.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout that the data-binding mapper names inflates with its binding class. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyMappedLayoutInflatesWithItsBinding() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).create().get()
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("layoutIdLookup")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val failures = (0 until lookup.size()).map { lookup.keyAt(it) }.mapNotNull { layout ->
            val name = activity.resources.getResourceEntryName(layout)
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout, FrameLayout(activity), false)
                if (binding == null) "$name: no binding" else null
            } catch (e: InflateException) {
                // A layout that hosts a navigation graph's <fragment> inflates only as its own
                // activity's content; the job tests open those activities.
                if (e.message!!.endsWith("Error inflating class fragment")) null else "$name: $e ${e.cause}"
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertEquals(167, lookup.size())
        assertEquals("", failures.joinToString("\n"))
    }
}
