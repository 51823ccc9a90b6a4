/*
 * Lets InboxListAdapter hand off view types, holder creation, item ids and binding to a pluggable
 * implementation. Binding also receives the adapter, so a row can call back into it, for example
 * through onItemClicked.
 */
package app.inbox

import android.view.ViewGroup
import inboxmodel.InboxMessage

abstract class InboxAdapterDelegate {
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): InboxViewHolder
    abstract fun getItemViewType(position: Int, inboxMessage: InboxMessage): Int
    abstract fun getItemId(position: Int): Long
    abstract fun bindViewHolder(
        holder: InboxViewHolder,
        position: Int,
        inboxMessage: InboxMessage,
        inboxListAdapter: InboxListAdapter
    )
}
