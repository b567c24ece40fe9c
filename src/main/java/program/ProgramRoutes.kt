/*
 * Declares the navigation arguments of the programme and channel routes, and the programme route's
 * deep links built from its route template.
 */
package program

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.routeDeepLinks

/**
 * The arguments of the programme route program/{channelId}?program={programId}&startTime={start}&endTime={end}
 * and of the channel route channel/{channelId}.
 */
object ProgramArguments {
    /**
     * No default value is set, so the route cannot be opened without a channel id.
     */
    val channelId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
    /**
     * An omitted programme id arrives as an empty string.
     */
    val programId: NavArgumentBuilder.() -> Unit = {
        type = NavType.StringType
        defaultValue = ""
    }
    /**
     * Epoch milliseconds, as programRoute writes them; 0 when missing, matching
     * ProgramDetailPage's own fallback.
     */
    val start: NavArgumentBuilder.() -> Unit = {
        type = NavType.LongType
        defaultValue = 0L
    }
    val end: NavArgumentBuilder.() -> Unit = {
        type = NavType.LongType
        defaultValue = 0L
    }
    val channelPageId: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
}

object ProgramRoutes {
    /**
     * The same template as programRoute in ProgramDetailPage.kt; changing one without the other
     * breaks the links.
     */
    val deepLinks = routeDeepLinks("program/{channelId}?program={programId}&startTime={start}&endTime={end}")
}
