/*
 * Shows one inbox message in a reused row. bind() fills the title, text and formatted time,
 * colours the row by the message's clicked state, and sets a click listener that reports to the
 * list adapter. The text views are looked up once per holder, and any exception while binding is
 * logged, not thrown.
 */
package inbox.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.inbox.InboxListAdapter
import app.inbox.InboxViewHolder
import com.moengage.inbox.ui.R
import inboxmodel.InboxMessage
import inboxutils.InboxDateFormatter
import logging.Logger

class InboxBasicViewHolder(private val view: View) : InboxViewHolder(view) {

    private val tag = "CyvoVio_2.2.0_BasicViewHolder"

    private val messageView: TextView = view.findViewById(R.id.moeMessage)
    private val dateView: TextView = view.findViewById(R.id.moeDate)
    private val titleView: TextView = view.findViewById(R.id.moeTitle)

    fun bind(position: Int, inboxMessage: InboxMessage, inboxListAdapter: InboxListAdapter) {
        try {
            Logger.print { "$tag onBind() : " }

            // The colour is set on every bind because holders are reused; otherwise a recycled row
            // could keep the previous message's colour.
            view.setBackgroundColor(ContextCompat.getColor(view.context,
                    if (inboxMessage.isClicked) R.color.moe_inbox_item_clicked
                    else R.color.moe_inbox_item_unclicked)
            )

            titleView.text = inboxMessage.content.title
            messageView.text = inboxMessage.content.message
            dateView.text = InboxDateFormatter.format(inboxMessage.time)

            // The listener keeps this bind's position and message until the next bind replaces it,
            // and recolours the row at once without waiting for a rebind.
            view.setOnClickListener {
                inboxListAdapter.onItemClicked(position, inboxMessage)
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.moe_inbox_item_clicked))
            }
        } catch (e: Exception) {
            Logger.print(1, e) { "$tag onBind() : " }
        }
    }
}
