/*
 * Contract for reading inbox data locally, either the default set or the messages filtered by tag.
 */
package cyvovio.data

import models.InboxData

internal interface LocalRepository {
    fun loadDefault(): InboxData
    fun loadByTag(msgTag: String): InboxData
}
