// Stand-in for the MoEngage inbox SDK's date formatter, which the registry does not serve: a message's time in the
// device's own date and time format.
package inboxutils

import java.text.DateFormat
import java.util.Date

object InboxDateFormatter {

    fun format(time: Long): String =
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(time))
}
