// Stand-in for the MoEngage core SDK's config classes, which the registry does not serve: plain holders of what the app sets.
package com.moengage.core.config

data class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean
)

data class FcmConfig(val isRegistrationEnabled: Boolean)

data class InAppConfig(val optedOutActivities: Set<Class<*>>)
