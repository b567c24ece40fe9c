package app.content.loader

import app.middleware.repository.MikaRepository
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page

/** A CMS page's containers, from the content repository. */
class PageDataSource(private val repository: MikaRepository) {
    /** The containers the page's container list names, with their items, in [locale]; fails if any fails. */
    suspend fun loadContainers(page: Page, locale: String): Result<List<Container>> = repository.getContainers(page, locale)
}
