/*
 * Defines what a pluggable in-app module implements so the core can forward module setup, campaign
 * lookup, app-open, push, navigation, logout and activity lifecycle events to it. Campaign lookup
 * and logout are declared to throw JSONException, which callers must handle or propagate.
 */
package inapp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import models.Action
import models.InAppV2Meta
import models.JsonPair
import models.SdkInstance
import org.json.JSONException

interface InAppHandler {

    fun initialiseModule(context: Context)

    /**
     * Builds a JsonPair from the given meta and may throw JSONException while doing so.
     */
    @Throws(JSONException::class)
    fun getInAppCampaign(inAppV2Meta: InAppV2Meta): JsonPair

    fun onAppOpen(context: Context, sdkInstance: SdkInstance)

    fun onPushReceived(context: Context, sdkInstance: SdkInstance, pushPayload: Bundle)

    fun onNavigationAction(context: Context, sdkInstance: SdkInstance, navAction: Action)

    @Throws(JSONException::class)
    fun onLogout(context: Context, sdkInstance: SdkInstance)

    fun onActivityResumed(activity: Activity)

    fun onActivityPaused(activity: Activity)

    fun onActivityStarted(activity: Activity)

    fun onActivityStopped(activity: Activity)

}
