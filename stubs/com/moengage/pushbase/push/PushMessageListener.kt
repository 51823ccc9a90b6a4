// Stand-in for the MoEngage push SDK's PushMessageListener, which the registry does not serve: apps subclass it to route a clicked push.
package com.moengage.pushbase.push

import android.app.Activity
import android.os.Bundle

open class PushMessageListener {

    /** Called with the push payload when its notification is clicked; by default opens nothing. */
    open fun onHandleRedirection(activity: Activity, payload: Bundle) {
    }
}
