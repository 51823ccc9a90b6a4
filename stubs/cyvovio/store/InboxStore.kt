// Stand-in for the MoEngage inbox SDK's message store, which the registry does not serve: it keeps in memory the inbox
// of each app id; with no campaign server to deliver messages, it stays empty.
package cyvovio.store

import android.content.Context
import inboxmodel.InboxMessage
import models.InboxData
import java.util.concurrent.ConcurrentHashMap

class InboxStore private constructor() {

    private val inboxes = ConcurrentHashMap<String, InboxData>()

    fun get(context: Context, appId: String): InboxData? = inboxes[appId]

    fun getByTag(context: Context, msgTag: String, appId: String): InboxData? =
        inboxes[appId]?.let { InboxData(it.inboxSettings, it.inboxMessages.filter { message -> message.tag == msgTag }) }

    /** Marks the stored copy of the message as clicked. */
    fun markClicked(context: Context, appId: String, inboxMessage: InboxMessage) {
        inboxes[appId]?.inboxMessages?.filter { it.id == inboxMessage.id }?.forEach { it.isClicked = true }
    }

    companion object {
        private val instance = InboxStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
