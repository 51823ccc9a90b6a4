package com.selvilor.mymoney.campaign

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.await
import com.selvilor.mymoney.awaitValue
import org.robolectric.Robolectric
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import org.robolectric.Shadows.shadowOf

/** The texts of every TextView under this view, as the user reads them. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The data binding of the activity's content view. */
fun <T : ViewDataBinding> Activity.contentBinding(): T =
    DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** The seed's user logs in and starts the app: the splash screen leads to HomeActivity. */
fun AppHost.openHome(): HomeActivity {
    logIn()
    return Robolectric.buildActivity(HomeActivity::class.java, runSplash()).setup().get()
}

/** The home tab's HomeFragment, in the home graph's NavHostFragment. */
fun HomeActivity.homeFragment(): HomeFragment =
    supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as HomeFragment

/**
 * The row of the home pager's page of the given class that shows the text, scrolling the page's
 * list to each of its rows in turn as the user would, or null.
 */
fun HomeActivity.pageRow(page: Class<*>, text: String): View? {
    val fragment = homeFragment().childFragmentManager.fragments.firstOrNull { page.isInstance(it) } ?: return null
    val list = fragment.view?.firstView(RecyclerView::class.java) ?: return null
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
        if (row != null && text in row.texts()) return row
    }
    return null
}

/**
 * Waits until the feed shows the named card and has its referable cards too (they come by a
 * request of their own and move the rows when they arrive).
 */
fun HomeActivity.awaitFeedCard(name: String) {
    check(await {
        pageRow(AllCampaignListFragment::class.java, "Refer a friend to Sunrise Foods") != null &&
            pageRow(AllCampaignListFragment::class.java, name) != null
    })
    // What home started by itself meanwhile is not the card's screen.
    while (shadowOf(application).nextStartedActivity != null) {
    }
}

/** The coachmarks (tap-target prompts) showing over the activity, or over a fragment's container (a fragment's prompts). */
fun Activity.coachmarks(): List<MaterialTapTargetPrompt.PromptView> = window.decorView.prompts()

private fun View.prompts(): List<MaterialTapTargetPrompt.PromptView> = when (this) {
    is MaterialTapTargetPrompt.PromptView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).prompts() }
    else -> emptyList()
}

/** Taps the focal circle of the coachmark that says [text] (over its target's centre), once it shows. */
fun Activity.tapCoachmark(text: String) {
    val prompt = awaitValue { coachmarks().firstOrNull { it.promptOptions.secondaryText == text } }
    val target = prompt.promptOptions.targetView!!
    val at = IntArray(2).also { target.getLocationInWindow(it) }
    val origin = IntArray(2).also { prompt.getLocationInWindow(it) }
    prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
        at[0] - origin[0] + target.width / 2f, at[1] - origin[1] + target.height / 2f, 0))
}

/** The first view of the given class under this view, depth first, or null. */
fun <T : View> View.firstView(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstView(type) }
    else -> null
}
