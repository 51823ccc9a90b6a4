// Stand-in for the Balloon tooltip library, which the registry does not serve.
package com.skydoves.balloon

enum class BalloonAnimation {
    NONE,
    FADE
}
