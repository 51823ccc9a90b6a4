/*
 * Backs a RecyclerView of inbox messages. The adapter keeps the list, but view types, holder
 * creation, binding and item ids all come from an InboxAdapterDelegate. setInboxList replaces the
 * whole list and signals a full data change. Clicks come back through onItemClicked, which reports
 * the message to a new InboxController and then flags the list entry as clicked.
 */
package app.inbox

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import controller.InboxController
import inboxmodel.InboxMessage
import logging.Logger
import models.SdkInstance

class InboxListAdapter(
    private val context: Context, private val sdkInstance: SdkInstance,
    private val inboxAdapter: InboxAdapterDelegate
) : RecyclerView.Adapter<InboxViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setInboxList is called. Positions index
     * straight into this list.
     */
    private var inboxMessages: List<InboxMessage> = mutableListOf()

    private val logTag = "CyvoVio_2.2.0_InboxListAdapter"

    override fun onBindViewHolder(holder: InboxViewHolder, position: Int) {
        inboxAdapter.bindViewHolder(holder, position, inboxMessages[position], this)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InboxViewHolder {
        return inboxAdapter.createViewHolder(viewGroup, viewType)
    }

    fun onItemClicked(position: Int, inboxMessage: InboxMessage) {
        Logger.log { "$logTag onItemClicked() : $inboxMessage" }
        InboxController(sdkInstance).onMessageClicked(context, inboxMessage)
        // The flag is set only after the controller call returns, and no notify call follows here.
        inboxMessages[position].isClicked = true
    }

    fun setInboxList(inboxMessages: List<InboxMessage>) {
        Logger.log { "$logTag setInboxList() : ${inboxMessages.size}" }
        this.inboxMessages = inboxMessages
        // A full data-set change is signalled because the new list is not compared with the old
        // one.
        notifyDataSetChanged()
    }

    override fun getItemCount() = inboxMessages.size

    override fun getItemId(position: Int): Long {
        // The delegate receives only the position, not the message at that position.
        return inboxAdapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return inboxAdapter.getItemViewType(position, inboxMessages[position])
    }
}
