package app.navigation

import app1001.common.domain.model.cms.Page
import app1001.ui.navigation.NavigationItem

/**
 * Stands in for MainScreenKt's moreMenuEntry until that file is in the build: the bottom bar's
 * "more" entry, on the more page.
 */
val moreMenuEntry = NavigationItem("more", "more", "hamburger", Page("more"))
