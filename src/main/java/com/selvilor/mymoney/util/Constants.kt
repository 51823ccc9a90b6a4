package com.selvilor.mymoney.util

object Constants {
    object DeepLinking {
        const val DEEP_LINK_HOME = "mym://deeplinks.example/mycampaigns"
    }

    // Deliverable types share the proof url types: 0 photo, 1 link, 2 video, 3 caption.
    object BulletType {
        const val VIDEO = 2
    }

    // Campaign types whose steps show the close-step action. The code names none yet.
    val CAMPAIGN_WITH_MANUAL_CLOSING_ALLOWED: List<Int> = emptyList()
}
