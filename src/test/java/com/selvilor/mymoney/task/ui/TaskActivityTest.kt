/*
 * Opens TaskActivity for a campaign id and waits for its task list to hold three tasks. It taps
 * the third task, then the third row of the step list that appears, and checks that a
 * StepDetailActivity is started carrying that step's id. Rows are reached through rowAt, which
 * scrolls first and waits for the row's view holder, so a row outside the visible area is bound
 * before it is read or clicked.
 */
package com.selvilor.mymoney.task.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.awaitValue
import com.selvilor.mymoney.campaign.StepDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A campaign's tasks, a task's steps and the step they open, from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    @get:Rule
    val host = AppHost(loggedIn = true)

    @Test
    fun aCampaignsTaskListsItsStepsAndAStepOpensItsDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskActivity::class.java).putExtra("campaignId", 3170)
        val activity = Robolectric.buildActivity(TaskActivity::class.java, intent).setup().get()
        // The lambda yields null until the recycler exists and its adapter holds three items, so
        // one wait covers both the view and the asynchronous load. Position 2 is the third task.
        val task = rowAt(awaitValue { activity.findViewById<RecyclerView>(R.id.taskListRecycler)?.takeIf { it.adapter?.itemCount == 3 } }, 2)
        assertEquals("Share your reel", task.findViewById<TextView>(R.id.taskTitle).text.toString())
        task.performClick()
        // The step list appears only after the task tap, so it gets its own wait for three items
        // before its third row is clicked.
        rowAt(awaitValue { activity.findViewById<RecyclerView>(R.id.stepsListRecycler)?.takeIf { it.adapter?.itemCount == 3 } }, 2).performClick()
        val next = host.awaitNextActivity()
        assertEquals(StepDetailActivity::class.java.name, next?.component?.className)
        assertEquals(3128, next?.getIntExtra("stepId", 0))
    }

    /** Scrolls the list to the row, as a user would, and gives its view. */
    private fun rowAt(list: RecyclerView, position: Int): View {
        // Without the scroll, a row outside the visible area has no view holder, and
        // findViewHolderForAdapterPosition returns null.
        list.scrollToPosition(position)
        return awaitValue { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

}
