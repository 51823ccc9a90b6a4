/*
 * Formats epoch milliseconds as 12-hour time, prefixed "Today, " when on today, else with the day,
 * month and two-digit year.
 */
package app.garririx.common;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    public static String formatTime(long time, Context context) {
        if (DateUtils.isToday(time)) {
            // Locale.US keeps AM/PM in English.
            return "Today, " + new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(time));
        }
        return new SimpleDateFormat("dd MMM yy, hh:mm a", Locale.US).format(new Date(time));
    }
}
