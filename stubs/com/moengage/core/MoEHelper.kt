// Stand-in for the MoEngage core SDK's MoEHelper, which the registry does not serve: it remembers the app status it is given and reports it nowhere.
package com.moengage.core

import android.content.Context
import com.moengage.core.model.AppStatus

class MoEHelper private constructor(val context: Context) {

    @Volatile
    var appStatus: AppStatus? = null
        private set

    fun setAppStatus(status: AppStatus) {
        appStatus = status
    }

    companion object {
        @Volatile
        private var instance: MoEHelper? = null

        @JvmStatic
        fun getInstance(context: Context): MoEHelper =
            instance ?: synchronized(this) {
                instance ?: MoEHelper(context.applicationContext ?: context).also { instance = it }
            }
    }
}
