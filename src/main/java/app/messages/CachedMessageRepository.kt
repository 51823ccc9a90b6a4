/*
 * Implements LocalMessageRepository by passing every call unchanged to another
 * LocalMessageRepository. It keeps nothing itself, so each result is exactly what the wrapped
 * instance returns.
 */
package app.messages

import repository.LocalMessageRepository
import inboxmodel.InboxMessage

class CachedMessageRepository(
    private val localRepository: LocalMessageRepository

) : LocalMessageRepository {

    override fun getMessages(): List<InboxMessage> {
        return localRepository.getMessages()
    }

    override fun getMessagesByTag(msgTag: String): List<InboxMessage> {
        return localRepository.getMessagesByTag(msgTag)
    }

    override fun getCount(message: InboxMessage): Int {
        return localRepository.getCount(message)
    }
}
