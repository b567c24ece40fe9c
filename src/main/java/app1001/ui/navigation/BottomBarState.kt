package app1001.ui.navigation

/**
 * The bottom navigation bar: whether it shows, whether it ends in a "more" entry and whether that
 * entry is the selected one.
 */
data class BottomBarState(
    val isVisible: Boolean,
    val showMore: Boolean,
    val isMoreSelected: Boolean,
)
