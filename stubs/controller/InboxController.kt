// Stand-in for the MoEngage inbox SDK's controller, which the registry does not serve: a clicked message is marked
// clicked in the instance's store.
package controller

import android.content.Context
import cyvovio.store.InboxStore
import inboxmodel.InboxMessage
import models.SdkInstance

class InboxController(private val sdkInstance: SdkInstance) {

    fun onMessageClicked(context: Context, inboxMessage: InboxMessage) {
        InboxStore.getInstance().markClicked(context, sdkInstance.initConfig.appId, inboxMessage)
    }
}
