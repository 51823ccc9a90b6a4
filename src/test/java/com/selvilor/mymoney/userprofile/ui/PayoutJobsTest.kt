/*
 * Runs the payout flows for the seed user: the earnings dashboard, PAN entry on the payment detail
 * screen, adding payout accounts and the referral screen. paymentScreen waits for the three payout
 * modes to load. tapMode calls the adapter's click callback with the mode held by the screen's
 * UserProfileViewModel. openAddScreen joins the two and builds the add activity the tap started,
 * returning the binding of its shown fragment. Tests check the screen and what host.backend kept.
 * The refusal tests check the toast and that no account was stored.
 */
package com.selvilor.mymoney.userprofile.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.EarningDashboardBinding
import app.binding.EditFormBinding
import app.binding.FormFieldBinding
import app.binding.PaymentDetailBinding
import app.binding.PostsListBinding
import app.binding.ReferralBinding
import com.selvilor.mymoney.AppHost
import com.selvilor.mymoney.R
import com.selvilor.mymoney.await
import com.selvilor.mymoney.awaitValue
import com.selvilor.mymoney.bindingOf
import com.selvilor.mymoney.latestToast
import com.selvilor.mymoney.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Earnings, PAN, payout accounts and referral, as the logged-in seed user runs them. */
@RunWith(RobolectricTestRunner::class)
class PayoutJobsTest {
    @get:Rule
    val host = AppHost(loggedIn = true)
    /**
     * The seed user's id, which is the key the backend keeps PAN and payout accounts under.
     */
    private val user = "5f2a9c0e11"

    /** The payout screen with its list of modes (0 Paytm, 1 UPI, 2 bank) loaded. */
    private fun paymentScreen(): Pair<PaymentDetailActivity, PaymentDetailBinding> {
        val payment = Robolectric.buildActivity(PaymentDetailActivity::class.java).setup().get()
        val binding = payment.bindingOf<PaymentDetailBinding>()
        // The count is read as 0 while the adapter is still absent, so the wait goes on until the
        // list is both attached and loaded.
        assertTrue(await { (binding.itemsList.adapter?.itemCount ?: 0) == 3 })
        return payment to binding
    }

    /** A tap on a row of the payout list: what the row's click hands to the screen's listener. */
    private fun tapMode(payment: PaymentDetailActivity, list: RecyclerView, row: Int) =
        (list.adapter as PaymentModeAdapter).itemClickListener(list, row, ViewModelProvider(payment)[UserProfileViewModel::class.java].getPaymentModesList()[row])

    /** Opens the add screen for a payout mode without an account, as a tap on its row does. */
    private inline fun <reified B> openAddScreen(row: Int): Pair<AddEditAccountDetailsActivity, B> {
        val (payment, screen) = paymentScreen()
        tapMode(payment, screen.itemsList, row)
        // The tap only records the started intent with the application. The add screen is then
        // built from that intent.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val add = Robolectric.buildActivity(AddEditAccountDetailsActivity::class.java, intent).setup().get()
        return add to shownFragment(add).bindingOf<B>()
    }

    @Test
    fun theEarningsDashboardShowsWhatTheUserWasPaid() {
        host.runSplash()
        val dashboard = Robolectric.buildActivity(EarningDashboardActivity::class.java).setup().get().bindingOf<EarningDashboardBinding>()
        // 1,200 is the total paid, shown with a grouping comma, and the list below holds two
        // payments.
        assertTrue(await { dashboard.totalText.text.toString() == "1,200" })
        assertTrue(await { dashboard.recyclerView.adapter?.itemCount == 2 })
        // The server gives its times in seconds: the paid day, noon UTC on 1 January 2026.
        val paid = awaitValue { dashboard.recyclerView.findViewHolderForAdapterPosition(0) }.itemView
        assertEquals("01 Jan 2026", paid.findViewById<TextView>(R.id.payment_date).text.toString())
    }

    @Test
    fun aPanIsCheckedConfirmedAndKept() {
        val (_, screen) = paymentScreen()
        // An upper-case value in the PAN's shape is entered here, while the lower-case one in the
        // last test is refused. The date text serves as this screen's submit control.
        screen.secondEditText.setText("ABCDE1234F")
        screen.dateText.performClick()
        assertTrue(await { ShadowDialog.getLatestDialog()?.isShowing == true })
        // The confirm dialog must be accepted before the PAN is sent. Afterwards the footer shows
        // the pending state and the backend holds the value.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        assertTrue(await { screen.footerText.text.toString() == "Approval pending" })
        assertEquals("ABCDE1234F", host.backend.pan(user)?.get("pan")?.asString)
    }

    @Test
    fun anAddedUpiIdIsListedAndCanBeMadeTheDefault() {
        val (add, form) = openAddScreen<PostsListBinding>(1)
        // Typed a letter at a time: the second brings the handles, and the one picked completes the id.
        "asha.rao".forEach { form.searchEditText.append(it.toString()) }
        // Position 2 of the suggestion list is the handle picked. Clicking it replaces the typed
        // text with the full id checked next.
        awaitValue { form.postsList.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        assertEquals("asha.rao@okaxis", form.searchEditText.text.toString())
        // subtitleText is this form's save control, and the add screen finishing shows that the
        // entry was accepted.
        form.subtitleText.performClick()
        assertTrue(await { add.isFinishing })
        val (payment, screen) = paymentScreen()
        // Tapping a mode that already has an account makes that account the default. The screen
        // finishes, toasts the default-account string, and the backend's first stored account is
        // flagged is_default.
        tapMode(payment, screen.itemsList, 1)
        assertTrue(await { payment.isFinishing })
        assertEquals(payment.getString(R.string.this_will_be_your_default_account_now), latestToast())
        assertTrue(host.backend.payoutAccounts(user)[0].asJsonObject["is_default"].asBoolean)
    }

    @Test
    fun aBankAccountAndAPaytmNumberAreKept() {
        val (bank, bankForm) = openAddScreen<EditFormBinding>(2)
        bankForm.editTextOne.setText("Asha Rao")
        bankForm.editTextTwo.setText("50100012345678")
        // The account number goes into two fields that must match. editTextThree holds the IFSC
        // and editTextFive the bank name.
        bankForm.editTextFour.setText("50100012345678")
        bankForm.editTextThree.setText("HDFC0001234")
        bankForm.editTextFive.setText("HDFC Bank")
        bankForm.textViewTwo.performClick()
        assertTrue(await { bank.isFinishing })
        val (paytm, paytmForm) = openAddScreen<FormFieldBinding>(0)
        paytmForm.inputField.setText("9876543210")
        paytmForm.titleText.performClick()
        assertTrue(await { paytm.isFinishing })
        // Both accounts are kept in the order they were added, the bank account first.
        assertEquals(listOf("50100012345678", "9876543210"), host.backend.payoutAccounts(user).map { it.asJsonObject["account_number"].asString })
    }

    @Test
    fun referAndEarnShowsTheUsersCodeAndSharesIt() {
        host.runSplash()
        val refer = Robolectric.buildActivity(ReferMyMoneyActivity::class.java).setup().get()
        val screen = refer.bindingOf<ReferralBinding>()
        // The code shown on screen is eight upper-case hexadecimal characters.
        assertTrue(await { screen.titleText.text.matches(Regex("[0-9A-F]{8}")) })
        screen.closeImage.performClick()
        // The tap on closeImage is what starts the chooser here, and the shared text must carry
        // the code shown on screen.
        val share = shadowOf(refer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(screen.titleText.text))
    }

    // The payout forms' own rules: a refused entry shows the form's message and keeps nothing.

    @Test
    fun anIfscWithASpaceOrAMismatchedAccountNumberIsRefused() {
        val (_, form) = openAddScreen<EditFormBinding>(2)
        // Trace: four fields get the spaced value and the confirm field the unspaced one, so the
        // first submit fails on the space. Once editTextThree is unspaced, the account field
        // (spaced) and its confirmation (unspaced) still differ, which gives the mismatch message.
        // Neither submit reaches the backend.
        for (field in listOf(form.editTextOne, form.editTextTwo, form.editTextThree, form.editTextFive)) field.setText("HDFC 0001234")
        form.editTextFour.setText("HDFC0001234")
        form.textViewTwo.performClick()
        assertEquals("Space is not allowed", latestToast())
        form.editTextThree.setText("HDFC0001234")
        form.textViewTwo.performClick()
        assertEquals("account number is not matching", latestToast())
        assertEquals(0, host.backend.payoutAccounts(user).size())
    }

    @Test
    fun anInvalidUpiIdOrPaytmNumberIsRefused() {
        val (_, upi) = openAddScreen<PostsListBinding>(1)
        // This id fails the form's UPI check, and the five-digit number below fails the phone
        // check. Each refusal leaves the backend with no account.
        upi.searchEditText.setText("ab@ok")
        upi.subtitleText.performClick()
        assertEquals("Please enter a valid UPI address.", latestToast())
        val (_, paytm) = openAddScreen<FormFieldBinding>(0)
        paytm.inputField.setText("98765")
        paytm.titleText.performClick()
        assertEquals("enter valid phone number", latestToast())
        assertEquals(0, host.backend.payoutAccounts(user).size())
    }

    @Test
    fun aPanInTheWrongFormatIsRefusedAndOneTakenByAnotherUserShowsTheServersMessage() {
        val (_, screen) = paymentScreen()
        // Lower case fails the format check on the screen, and the toast repeats the value
        // entered. The second PAN passes the format, but the backend answers that it belongs to
        // another account, and that message is shown in secondaryText.
        screen.secondEditText.setText("abcde1234f")
        screen.dateText.performClick()
        assertEquals("abcde1234f is Not Matching the Correct Format", latestToast())
        screen.secondEditText.setText("AAAPL1234C")
        screen.dateText.performClick()
        assertTrue(await { screen.secondaryText.visibility == View.VISIBLE })
        assertEquals("This PAN is registered to another account", screen.secondaryText.text.toString())
    }
}
