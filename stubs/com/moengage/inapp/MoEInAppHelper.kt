// Stand-in for the MoEngage in-app module, which the registry does not serve: with no campaign server there is never an in-app message to show.
package com.moengage.inapp

import android.content.Context

class MoEInAppHelper private constructor() {

    /** Would show a pending in-app campaign; none can arrive without the server. */
    fun showInApp(context: Context) {
    }

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
