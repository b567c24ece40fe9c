package app.model

import app1001.common.domain.model.Asset

/** A content item a banner shows: its asset and how it shows (its flags). */
data class ContentItem(val asset: Asset, val flags: Int = defaultFlags) {
    companion object {
        /** No flag: the banner as it is. */
        @JvmStatic val defaultFlags: Int = 0
    }
}

/** A navigation route of the bottom bar. */
data class NavRoute(val route: String)
