/*
 * Extension helpers that act only on their receiver and keep no state: finding a nested fragment,
 * toggling a progress bar, checking an email string, making phrases in a TextView clickable,
 * guarding navigation on the current destination and sizing a dialog to a share of the screen
 * width. Each @JvmName function is a call form that passes its argument on as the receiver of the
 * matching extension.
 */
package app.navigation2

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

import com.selvilor.mymoney.R

/**
 * Returns the last fragment in the child manager of the primary navigation fragment, or null when
 * there is no primary navigation fragment or its child list is empty.
 */
fun FragmentManager.findFirstChildFragment(): Fragment? {
    return primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull()
}

fun ProgressBar.showProgressBar() {
    visibility = View.VISIBLE
}

fun ProgressBar.hideProgressBar() {
    visibility = View.GONE
}

/** Call forms of the two above, for callers that pass the bar as the argument. */
@JvmName("showProgressBarOf")
fun showProgressBar(progressBar: ProgressBar) = progressBar.showProgressBar()

@JvmName("hideProgressBarOf")
fun hideProgressBar(progressBar: ProgressBar) = progressBar.hideProgressBar()

/**
 * The blank check comes first, so empty or whitespace-only strings return false without running
 * the pattern.
 */
fun String.isValidEmail(): Boolean = (!this.isBlank()) && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Each phrase is searched from one past the previous match, so phrases must appear in the text in
 * the order given. Repeated phrases map to successive occurrences: in "a and a", links ("a", x)
 * then ("a", y) find index 0, then index 6 when searching from 1.
 */
fun TextView.setClickableLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {

                // The colour is resolved through the TextView's own context.
                textPaint.color = ContextCompat.getColor(context, R.color.appGreen)
                // use this to change the link color
                textPaint.isUnderlineText = true // this shows the underline
            }

            override fun onClick(widget: View) {
                // Clear the text selection before handling the click
                val widget1=widget as TextView
                val spannable =
                    ((widget1).text as Spannable)
                // Collapses any selection to the start so the tapped link does not stay
                // highlighted; the pair's listener is then called with the clicked view.
                Selection.setSelection(spannable, 0)
                widget.invalidate()
                link.second.onClick(widget)
            }
        }
        // The search is case-sensitive and runs on the original text, not on the spans built so
        // far.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1, false)
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod is what routes taps to the spans' onClick. The SPANNABLE buffer type
    // keeps the text Spannable, which the cast in onClick relies on.
    movementMethod= LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun Fragment.navigateIfCurrentDestination(directions: NavDirections) {
    val navController=findNavController()
    // Throws if the current destination is null or not a fragment destination.
    val navDestination = navController.currentDestination as FragmentNavigator.Destination
    // Navigates only while this fragment is still the current destination. A second call after
    // navigation has already happened, such as from a double tap, is ignored.
    if (this::class.java.name == navDestination.className) {
        navController.navigate(directions)
    }
}

/** Call form of [Fragment.navigateIfCurrentDestination], for callers that pass the fragment. */
@JvmName("navigateIfCurrentDestinationOf")
fun navigateIfCurrentDestination(fragment: Fragment, directions: NavDirections) =
    fragment.navigateIfCurrentDestination(directions)

fun Fragment.navigateIfCurrentDestinationWithOptions(directions: NavDirections, navOptions:NavOptions) {
    val navController=findNavController()
    val navDestination = navController.currentDestination as FragmentNavigator.Destination
    // Uses the same guard as navigateIfCurrentDestination, passing the options along.
    if (this::class.java.name == navDestination.className) {
        navController.navigate(directions,navOptions)
    }
}

fun DialogFragment.setDialogWidthPercent(percentage: Int) {
    // Throws if the dialog or its window does not exist yet, so this must run after the dialog is
    // created.
    val window = dialog!!.window!!
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val rect = Resources.getSystem().displayMetrics.run {
        Rect(0, 0, widthPixels, heightPixels)
    }
    val percent = percentage.toFloat() / 100
    // Uses the full screen width from system metrics: at 1080 px and percentage 80 the width is
    // 864 px, and the height wraps the content.
    val dimension = rect.width() * percent
    dialog?.window?.setLayout(dimension.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** Call form of [DialogFragment.setDialogWidthPercent], for callers that pass the dialog. */
@JvmName("setDialogWidthPercentOf")
fun setDialogWidthPercent(dialogFragment: DialogFragment, percentage: Int) =
    dialogFragment.setDialogWidthPercent(percentage)
