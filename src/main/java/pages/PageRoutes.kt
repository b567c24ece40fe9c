package pages

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.routeDeepLinks

/**
 * A container's "view all" page: the arguments the first-commit ScreenLambda3 (kind 1) reads, its title (a slash as
 * "_"), query and template (encoded), whether it is live and its type (CONTINUE_WATCHING, CONTENT_DISCOVERY or CATEGORY).
 */
object PageRoutes {
    const val route =
        "view-all?categoryTitle={categoryTitle}&categoryQuery={categoryQuery}&containerTemplate={containerTemplate}&liveContent={liveContent}&categoryType={categoryType}"
    val arguments = listOf("categoryTitle", "categoryQuery", "containerTemplate", "categoryType").map {
        navArgument(it) {
            type = NavType.StringType
            defaultValue = ""
        }
    } + navArgument("liveContent") {
        type = NavType.BoolType
        defaultValue = false
    }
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
