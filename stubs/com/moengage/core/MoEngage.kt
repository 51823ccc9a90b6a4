// Stand-in for the MoEngage core SDK, which the registry does not serve: it keeps the configuration the app builds and talks to no server.
package com.moengage.core

import android.app.Application
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.NotificationConfig

class MoEngage private constructor(val builder: Builder) {

    class Builder(val application: Application, val appId: String) {
        var inAppConfig: InAppConfig = InAppConfig(emptySet())
            private set
        var notificationConfig: NotificationConfig? = null
            private set
        var fcmConfig: FcmConfig = FcmConfig(true)
            private set

        fun configureInApps(config: InAppConfig): Builder {
            inAppConfig = config
            return this
        }

        fun configureNotificationMetaData(config: NotificationConfig): Builder {
            notificationConfig = config
            return this
        }

        fun configureFcm(config: FcmConfig): Builder {
            fcmConfig = config
            return this
        }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {
        /** The instance the app initialised, or null before initialiseDefaultInstance. */
        @Volatile
        var defaultInstance: MoEngage? = null
            private set

        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            require(moEngage.builder.appId.isNotBlank()) { "App id is empty" }
            defaultInstance = moEngage
        }
    }
}
