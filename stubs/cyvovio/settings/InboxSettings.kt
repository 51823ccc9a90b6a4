// Stand-in for the MoEngage inbox SDK's view settings, which the registry does not serve: the app sets none, so the
// default settings are a plain instance.
package cyvovio.settings

import models.SdkInstance

class InboxSettings {

    companion object {
        @JvmStatic
        fun getDefaultViewSettings(sdkInstance: SdkInstance) = InboxSettings()
    }
}
