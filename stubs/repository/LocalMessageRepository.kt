// Stand-in for the MoEngage inbox SDK's local message repository, which the registry does not serve: what a source of
// stored inbox messages answers.
package repository

import inboxmodel.InboxMessage

interface LocalMessageRepository {
    fun getMessages(): List<InboxMessage>
    fun getMessagesByTag(msgTag: String): List<InboxMessage>
    fun getCount(message: InboxMessage): Int
}
