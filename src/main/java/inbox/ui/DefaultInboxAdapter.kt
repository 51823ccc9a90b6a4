/*
 * Gives the inbox list one kind of row. Every message gets the same view type and an
 * InboxBasicViewHolder inflated from the inbox item layout, and binding is handed to that holder's
 * bind().
 */
package inbox.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.inbox.InboxAdapterDelegate
import app.inbox.InboxListAdapter
import app.inbox.InboxViewHolder
import com.moengage.inbox.ui.R
import inboxmodel.InboxMessage
import models.SdkInstance

class DefaultInboxAdapter(
    private val sdkInstance: SdkInstance
) : InboxAdapterDelegate() {

    private val tag = "CyvoVio_2.2.0_DefaultInboxAdapter"

    /**
     * Ids follow the position, so a message that moves in the list gets a different id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int, inboxMessage: InboxMessage) = 1001

    override fun createViewHolder(viewGroup: ViewGroup, viewType: Int): InboxViewHolder {
        sdkInstance.logger.log { "$tag onCreateViewHolder() : " }
        // attachToRoot is false because the list attaches the row itself.
        return InboxBasicViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.moe_inbox_item_view, viewGroup, false))
    }

    /**
     * Relies on createViewHolder having built an InboxBasicViewHolder; the cast fails for any
     * other holder type.
     */
    override fun bindViewHolder(viewHolder: InboxViewHolder, position: Int, inboxMessage: InboxMessage, inboxListAdapter: InboxListAdapter) {
        sdkInstance.logger.log { "$tag onBindViewHolder() : " }
        (viewHolder as InboxBasicViewHolder).bind(position, inboxMessage, inboxListAdapter)
    }

}
