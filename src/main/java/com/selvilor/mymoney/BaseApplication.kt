/*
 * Sets up process-wide services when the app starts: logging, a notification channel that the
 * upload service reuses, upload networking on the injected OkHttp client, FlyyManager referral
 * checks, MoEngage in-app and push handling, Branch and Stetho. The referral flow is asynchronous.
 * FlyyManager.init reports a string, then the stored referral code is verified. Only a successful
 * verification writes the code and the version into the companion object, which hands them out
 * through readReferralCode and readVersionCode.
 */
package com.selvilor.mymoney

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.facebook.stetho.Stetho
import com.moengage.core.MoEngage
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.pushbase.MoEPushHelper
import com.selvilor.mymoney.splash.SplashActivity
import io.branch.referral.Branch
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.okhttp.OkHttpStack
import okhttp3.OkHttpClient
import logging.LogTree
import notification.settings.NotificationPushListener
import app.garririx.common.StatusListener
import app.garririx.common.StringCallback
import velnenix.com.flyy.FlyyManager
import java.util.LinkedHashSet
import javax.inject.Inject

class BaseApplication : Hilt_BaseApplication() {

    /**
     * Hilt injects this during super.onCreate(), so it must only be read after that call, as the
     * upload stack setup does.
     */
    @Inject
    lateinit var okhttpClient: OkHttpClient

    /**
     * Creates the low-importance channel only on API 26 and up; older versions need no channel.
     * Its id must stay equal to the channel id given to UploadServiceConfig.initialize.
     */
    private fun createNotificationChannel2(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelId = "TestChannel"
            val channelName = "TestApp Channel"
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel = NotificationChannel(channelId, channelName, importance)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onCreate() {
        super.onCreate()
        timber.log.Timber.plant(LogTree())
        createNotificationChannel2()
        // Runs after the channel exists, so upload notifications have a channel to post to.
        UploadServiceConfig.initialize(this, "TestChannel",false)
        UploadServiceConfig.httpStack = OkHttpStack(okhttpClient)
        FlyyManager.setPackageName("com.mycity4kids")
        var partnerToken = "YOUR_FLYY_PARTNER_TOKEN"
        FlyyManager.init(
            this,
            partnerToken,
            FlyyManager.productionEnvironment,
            object : StringCallback {
                override fun onStringResult(versionCodeText: String?) {
                    // Exits when no referral code is stored or it is only whitespace, so
                    // verification never runs on an empty code.
                    var referralCodeString = FlyyManager.getReferralCode()
                    if (referralCodeString == null || referralCodeString.isBlank()) return
                    // The stored referral string holds the code before the first '~'
                    FlyyManager.verifyReferralCode(
                        this@BaseApplication,
                        referralCodeString.split("~").toTypedArray()[0],
                        object : StatusListener {
                            override fun onResult(
                                success: Boolean,
                                referralCode: String
                            ) {
                                if (success) {
                                    // The referral code is written before the version parse, so
                                    // non-numeric text such as "abc" makes toInt throw and be
                                    // logged, while the referral code stays saved and versionCode
                                    // keeps its previous value.
                                    writeReferralCode(referralCode)
                                    try {
                                        if (versionCodeText != null) {
                                            writeVersionCode(versionCodeText.toInt())
                                        }
                                    } catch (e: Exception) {
                                        timber.log.Timber.d(e)
                                    }
                                }
                            }
                        }
                    )
                }

                override fun onStringArrayResult(values: Array<out String>?) {
                }
            }
        )

        // The set holds only SplashActivity and is handed to MoEngage's in-app config.
        val navigationClass: MutableSet<Class<*>> = LinkedHashSet()
        navigationClass.add(SplashActivity::class.java)
        val builder = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
                .configureInApps(InAppConfig(navigationClass))
                .configureNotificationMetaData(
                    NotificationConfig(
                        R.drawable.notification_icon,
                        R.drawable.notification_icon,
                        R.color.colorAccent,
                        true,
                        false,
                        true
                    )
                )
                .configureFcm(FcmConfig(false))

        MoEngage.initialiseDefaultInstance(builder.build())
        // The push message listener is registered only after the default MoEngage instance is
        // initialised from the built config.
        MoEPushHelper.getInstance().registerMessageListener(NotificationPushListener())

        Branch.enableLogging()
        Branch.getAutoInstance(this)

        Stetho.initializeWithDefaults(this)
    }

    companion object {
        /**
         * Process-wide values kept in memory only: versionCode starts at 0, referralCode at null,
         * and both reset when the process restarts. Their setters are private, so outside code
         * changes them only through the write functions.
         */
        var versionCode: Int? = 0
            private set(value) {
                field = value
            }

        var referralCode: String? = null
            private set(value) {
                field = value
            }

        fun readReferralCode() = referralCode

        fun readVersionCode() = versionCode

        fun writeVersionCode(integer: Int?) {
            versionCode = integer
        }

        fun writeReferralCode(s: String?) {
            referralCode = s
        }
    }
}
