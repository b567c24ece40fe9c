package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * A CMS page that a navigation entry opens. template picks the screen (the navigation graph matches
 * its ordinal); entitledPage is the page shown in its place to a user who may see it.
 */
@Serializable data class Page(
    val id: String = "",
    val title: String = "",
    val visible: Boolean = true,
    val template: Template = Template.HOME,
    val contentText: String = "",
    val containerList: List<String> = emptyList(),
    val colorsMap: Map<String, String> = emptyMap(),
    val entitledPage: EntitledPage? = null,
    // The menu entries the page opens from itself (e.g. a profile's pages); the navigation graph
    // registers their pages too.
    val navigationMenus: List<TopNavigationMenu> = emptyList(),
) {
    // A content-discovery page shows its discovery entries in place of containers.
    val isContentDiscovery: Boolean get() = template == Template.CONTENT_DISCOVERY

    // The navigation graph matches the ordinals 0, 2, 3, 8, 12, 14, 16, 17 and 18; the places of
    // the other names are not known.
    enum class Template {
        HOME, VIEW_ALL, MY_CONTENT, EPG, SIGN_IN, PROGRAM_DETAIL, SEARCH, DETAIL, PROFILE, SUBSCRIPTION,
        CATEGORY, SERIES, DOWNLOADS, LIVE, SETTINGS, CONTENT_DISCOVERY, LANGUAGE_SELECTOR, TERMS_AND_COND,
        HELP, MORE,
    }

    companion object {
        // No page: a load that failed.
        val EMPTY = Page()
    }
}

/** The page an entitled user sees in place of a menu entry's page. */
@Serializable data class EntitledPage(
    val id: String,
    val title: String,
    val template: Page.Template,
    val contentText: String,
    val containerList: List<String>,
    val colorsMap: Map<String, String>,
)
