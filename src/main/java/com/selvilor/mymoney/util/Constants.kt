package com.selvilor.mymoney.util

object Constants {
    object DeepLinking {
        const val DEEP_LINK_HOME = "mym://deeplinks.example/mycampaigns"
    }
}
