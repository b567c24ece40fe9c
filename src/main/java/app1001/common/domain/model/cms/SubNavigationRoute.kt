package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * A configured route reached from inside a page, such as a "view-all" page, labelled mikaLabel.
 */
@Serializable data class SubNavigationRoute(
    val name: String,
    val mikaLabel: String,
    val page: Page,
)
