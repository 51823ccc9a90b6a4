// Stand-in for Android Upload Service 4, which the registry does not serve (it has only the v3 API): holds the settings uploads run with.
package net.gotev.uploadservice

import android.app.Application
import net.gotev.uploadservice.network.HttpStack
import net.gotev.uploadservice.okhttp.OkHttpStack
import okhttp3.OkHttpClient

object UploadServiceConfig {

    @Volatile
    private var application: Application? = null

    /** Channel the uploads' notifications would use; uploads here run without one. */
    @Volatile
    var defaultNotificationChannel: String? = null
        private set

    @Volatile
    var isDebug: Boolean = false
        private set

    /** The stack every upload sends its request with. */
    @JvmStatic
    @Volatile
    var httpStack: HttpStack = OkHttpStack(OkHttpClient())

    @JvmStatic
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        application = context
        this.defaultNotificationChannel = defaultNotificationChannel
        isDebug = debug
    }
}
