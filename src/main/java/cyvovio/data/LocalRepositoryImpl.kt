/*
 * Reads inbox data from the InboxStore singleton, keyed by the SDK instance's app id, and never
 * returns null. When the store has nothing, both methods build an empty InboxData that carries the
 * default view settings.
 */
package cyvovio.data

import android.content.Context
import cyvovio.settings.InboxSettings
import cyvovio.store.InboxStore
import models.InboxData
import models.SdkInstance

internal class LocalRepositoryImpl(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : LocalRepository {

    private val tag = "CyvoVio_2.2.0_LocalRepositoryImpl"

    override fun loadDefault(): InboxData {
        return InboxStore.getInstance().get(
            context,
            sdkInstance.initConfig.appId
        ) ?: InboxData(InboxSettings.getDefaultViewSettings(sdkInstance), emptyList())
    }

    /**
     * The tag filter and app id go to getByTag, and a null result gets the same empty fallback as
     * loadDefault.
     */
    override fun loadByTag(msgTag: String): InboxData {
        return InboxStore.getInstance().getByTag(
            context, msgTag, sdkInstance.initConfig.appId
        ) ?: InboxData(InboxSettings.getDefaultViewSettings(sdkInstance), emptyList())
    }
}
