/*
 * Forwards in-app events to a handler that is loaded by reflection when the object is first used,
 * so the core runs whether or not that implementation class is present. If loading fails, handler
 * stays null: every forwarder then does nothing, and getInAppCampaign returns null. Push clicks
 * and navigation actions are forwarded only when remote config enables both the app and the in-app
 * module. The other events are forwarded without checking those flags.
 */
package inapp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import logging.Logger
import models.Action
import models.InAppV2Meta
import models.SdkInstance
import org.json.JSONException

object InAppManager {

    private var handler: InAppHandler? = null

    init {
        loadInAppHandler()
    }

     /**
      * True only when a handler loaded and both remote flags are set; if either flag is false, the
      * event is dropped without logging.
      */
     private fun isInAppEnabled(sdkInstance: SdkInstance) = handler != null &&
            sdkInstance.remoteConfig.moduleStatus.isInAppEnabled && sdkInstance.remoteConfig.isAppEnabled

    private fun loadInAppHandler() {
        try {
            // Any exception, such as a missing class or a failed cast, is caught and logged, and
            // handler stays null.
            handler = Class.forName("com.moengage.inapp.internal.InAppHandlerImpl").newInstance() as InAppHandler
        } catch (e: Exception) {
            Logger.log { "Core_InAppManager loadInAppHandler() : InApp Module not present " }
        }
    }

    @Throws(JSONException::class)
    fun getInAppCampaign(inAppV2Meta: InAppV2Meta) = handler?.getInAppCampaign(inAppV2Meta)

    fun initialise(context: Context) {
        handler?.initialiseModule(context)
    }


    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        handler?.onAppOpen(context , sdkInstance)
    }

    @Throws(JSONException::class)
    fun onLogout(context: Context, sdkInstance: SdkInstance){
        handler?.onLogout(context, sdkInstance)
    }

    fun onActivityPaused(activity: Activity) {
        handler?.onActivityPaused(activity)
    }

    fun onActivityResumed(activity: Activity) {
        handler?.onActivityResumed(activity)
    }

    fun onActivityStarted(activity: Activity) {
        handler?.onActivityStarted(activity)
    }

    fun onActivityStopped(activity: Activity) {
        handler?.onActivityStopped(activity)
    }

    fun onPushClicked(context: Context, pushPayload: Bundle, sdkInstance: SdkInstance) {
        if (!isInAppEnabled(sdkInstance)) {
            return
        }
        handler?.onPushReceived(context, sdkInstance, pushPayload)
    }

    fun onNavigationActionClicked(context: Context, action: Action, sdkInstance: SdkInstance) {
        if (!isInAppEnabled(sdkInstance)) {
            return
        }
        handler?.onNavigationAction(context, sdkInstance, action)
    }

}
