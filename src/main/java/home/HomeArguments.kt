package home

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * The arguments of a home route: the graph registers each home page on its own route, page/<page
 * id>, so the page id has a default and is not required.
 */
object HomeArguments {
    val pageId: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
    }
}
