package links

import legalpages.LegalPage

/** The route that opens the legal page [pageId] on [source]'s route. */
fun buildPageUrl(source: LegalPage, pageId: String): String = source.route.replace("{pageId}", pageId)
