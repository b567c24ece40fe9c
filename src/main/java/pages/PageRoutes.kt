package pages

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.routeDeepLinks

/** A container's "view all" page. */
object PageRoutes {
    const val route = "view-all/{containerId}?title={title}"
    val arguments = listOf(
        navArgument("containerId") { type = NavType.StringType },
        navArgument("title") {
            type = NavType.StringType
            defaultValue = ""
        },
    )
}

/** The category route category/{categoryId}?type={categoryType}&title={categoryTitle}. */
object CategoryRoutes {
    val arguments = listOf(
        navArgument("categoryId") { type = NavType.StringType },
        navArgument("categoryType") {
            type = NavType.StringType
            defaultValue = ""
        },
        navArgument("categoryTitle") {
            type = NavType.StringType
            defaultValue = ""
        },
    )
    val deepLinks = routeDeepLinks("category/{categoryId}?type={categoryType}&title={categoryTitle}")
}

/**
 * The graph's content of the category route (tag 0), the TV guide (13), the about page (10) and the
 * manage-subscription route (16): the first-commit ScreenComposable of those tags.
 */
typealias PageContent = app.screens.ScreenComposable
