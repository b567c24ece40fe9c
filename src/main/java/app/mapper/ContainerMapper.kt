package app.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import app1001.common.domain.model.cms.Container

/** The containers of the page on show, by id, as the page's route loaded them from the CMS. */
val LocalPageContainers = compositionLocalOf<Map<String, Container>> { emptyMap() }

/** A page's container list (the CMS ids) as its containers, in the page's order; one not loaded is left out. */
@Composable
fun List<String>.toContainers(): List<Container> {
    val loaded = LocalPageContainers.current
    return mapNotNull { loaded[it] }
}
