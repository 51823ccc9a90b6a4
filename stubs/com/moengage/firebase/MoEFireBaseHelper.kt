// Stand-in for the MoEngage Firebase push module, which the registry does not serve: it keeps the last token and payload handed to it and sends nothing.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {

    @Volatile
    var pushToken: String? = null
        private set

    @Volatile
    var lastPayload: Map<String, String>? = null
        private set

    fun passPushPayload(context: Context, payload: Map<String, String>) {
        lastPayload = HashMap(payload)
    }

    fun passPushToken(context: Context, token: String) {
        pushToken = token
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
