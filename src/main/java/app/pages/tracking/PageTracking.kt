package app.pages.tracking

import app1001.common.domain.model.cms.Page

/** A screen's data for its screen view: its title. */
data class ScreenData(val title: String)

/** How a page is tracked: the screen data of its page. */
class PageTracking(private val page: Page) {
    fun screenData(): ScreenData = ScreenData(page.title)
}
