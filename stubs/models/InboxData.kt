// Stand-in for the MoEngage inbox SDK's InboxData, which the registry does not serve: an inbox's view settings and messages.
package models

import cyvovio.settings.InboxSettings
import inboxmodel.InboxMessage

class InboxData(val inboxSettings: InboxSettings, val inboxMessages: List<InboxMessage>)
