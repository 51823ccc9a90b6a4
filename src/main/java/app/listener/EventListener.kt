/*
 * Single-method callback interface through which an Event is handed to an implementer.
 */
package app.listener

import models.Event

interface EventListener {
    fun onEvent(event: Event)
}
