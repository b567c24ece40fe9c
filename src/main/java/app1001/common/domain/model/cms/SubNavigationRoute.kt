package app1001.common.domain.model.cms

/**
 * A configured route reached from inside a page, such as a "view-all" page, labelled mikaLabel.
 */
data class SubNavigationRoute(
    val name: String,
    val mikaLabel: String,
    val page: Page,
)
