package com.selvilor.mymoney.task.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.campaign.StepDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A campaign's tasks, a task's steps and the step they open, from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    private val host = AppHost()

    @Before
    fun start() {
        host.start()
        host.logIn()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun aCampaignsTaskListsItsStepsAndAStepOpensItsDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskActivity::class.java).putExtra("campaignId", 3170)
        val activity = Robolectric.buildActivity(TaskActivity::class.java, intent).setup().get()
        val task = rowAt(await { activity.findViewById<RecyclerView>(R.id.taskListRecycler)?.takeIf { it.adapter?.itemCount == 3 } }, 2)
        assertEquals("Share your reel", task.findViewById<TextView>(R.id.taskTitle).text.toString())
        task.performClick()
        rowAt(await { activity.findViewById<RecyclerView>(R.id.stepsListRecycler)?.takeIf { it.adapter?.itemCount == 3 } }, 2).performClick()
        val next = host.awaitNextActivity()
        assertEquals(StepDetailActivity::class.java.name, next?.component?.className)
        assertEquals(3128, next?.getIntExtra("stepId", 0))
    }

    /** Scrolls the list to the row, as a user would, and gives its view. */
    private fun rowAt(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        return await { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** Runs the main looper, as AppHost does, until the value is there or 10 s pass. */
    private fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown within 10 s")
    }
}
