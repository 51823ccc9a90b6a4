// Stand-in for the MoEngage core SDK's AppStatus, which the registry does not serve.
package com.moengage.core.model

enum class AppStatus {
    INSTALL,
    UPDATE
}
