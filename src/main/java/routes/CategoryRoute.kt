package routes

import androidx.navigation.NavBackStackEntry
import androidx.savedstate.read

/** The category route's arguments: the category's type (e.g. CONTINUE_WATCHING, CONTENT_DISCOVERY); empty if none. */
object CategoryRoute {
    @JvmStatic
    fun categoryType(entry: NavBackStackEntry): String = entry.arguments?.read { getStringOrNull("categoryType") } ?: ""
}
