// Stand-in for the MoEngage core SDK's SdkInstance, which the registry does not serve: the app id and remote flags one
// instance was set up with, and the logger its parts write to.
package models

import logging.Logger

class SdkInstance(val initConfig: InitConfig, val remoteConfig: RemoteConfig) {
    val logger: Logger = Logger
}

class InitConfig(val appId: String)

class RemoteConfig(val isAppEnabled: Boolean, val moduleStatus: ModuleStatus)

class ModuleStatus(val isInAppEnabled: Boolean)
