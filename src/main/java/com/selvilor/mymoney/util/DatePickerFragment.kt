/*
 * Shows a system date picker dialog that opens on today's date and reports the chosen day to a
 * listener as a day-month-year string. Flags in the arguments bundle can limit the choice to dates
 * up to today, to today through one year ahead, or to dates at least 18 years back. Callers build
 * it through the companion's factory methods, which attach the listener before the fragment is
 * shown.
 */
package com.selvilor.mymoney.util

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * One calendar snapshot taken at construction; the limits below read and shift it in place, so
     * each add changes the base for any later limit.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * The dialog's initial selection comes from that snapshot, so it opens on the day the fragment
     * was created.
     */
    private var year: Int = calendar.get(Calendar.YEAR)
    private var month: Int = calendar.get(Calendar.MONTH)
    private var day: Int = calendar.get(Calendar.DAY_OF_MONTH)
    private var showCurrentOnly = false
    private var showFutureOnly = false
    private var forParent = false
    private lateinit var dateListener: DateSelectionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker the system recreated has no listener to hand the date to, so it closes and the
        // user opens it again from the screen.
        if (!::dateListener.isInitialized) dismiss()
    }

    @SuppressLint("NewApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val datePickerDialog = context?.let {
            DatePickerDialog(
                it, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                this, year, month, day
            )
        }
        // The flags are read here, not in onCreate, so they must be in the bundle before the
        // dialog is built; a missing key counts as false.
        if (arguments != null) {
            showCurrentOnly = requireArguments().getBoolean("is_show_current_only", false)
            showFutureOnly = requireArguments().getBoolean("is_show_future_only", false)
            forParent = requireArguments().getBoolean("is_for_parent", false)
        }

        // The !! throws if there was no context, because then no dialog was built and the safe
        // call yields null.
        datePickerDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (showCurrentOnly)
            datePickerDialog?.datePicker?.maxDate =
                calendar.timeInMillis  //only till today
        if (showFutureOnly) {
            datePickerDialog?.datePicker?.minDate =
                calendar.timeInMillis  //only from today
            // Moves the shared calendar forward one year, from today to the same day next year,
            // and that moment becomes the upper limit.
            calendar.add(Calendar.YEAR, 1)
            datePickerDialog?.datePicker?.maxDate =
                calendar.timeInMillis  //only up to one year ahead
        }

        //check for 18+ birthdate, only allow 18 years back from today
        if (forParent) {
            // Rolling the calendar back 18 years makes maxDate the latest selectable birth date,
            // so any picked date belongs to someone at least 18 years old.
            calendar.add(Calendar.YEAR, -18)
            datePickerDialog?.datePicker?.maxDate =
                calendar.timeInMillis
        }


        return datePickerDialog!!
    }

    override fun onDateSet(view: DatePicker, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        // Calendar months are zero-based and nothing is padded, so day 5 with month index 2 is
        // sent as "5-3-" followed by the year.
        dateListener.onDateSelected("$selectedDay-${selectedMonth + 1}-$selectedYear")
    }

    interface DateSelectionListener {
        fun onDateSelected(selectedDate: String)
    }

    /**
     * All four factories build the same fragment with the listener attached; which limits apply
     * depends only on the arguments the caller sets.
     */
    companion object DatePickerFactory {
        fun newForCampaignList(context: DateSelectionListener) =
            DatePickerFragment().apply { dateListener = context }

        fun newForBirthdayConnect(context: DateSelectionListener) =
            DatePickerFragment().apply { dateListener = context }

        fun newForProfile(context: DateSelectionListener) =
            DatePickerFragment().apply { dateListener = context }

        fun newForBirthday(context: DateSelectionListener) =
            DatePickerFragment().apply { dateListener = context }
    }
}
