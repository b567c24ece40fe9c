package app.ui.main

import androidx.navigation.NavOptionsBuilder

/** How the sign-in route is opened: one copy on top of the back stack; a sign-in opened from another replaces it ([route]). */
object NavigationEvents {
    val transition: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }

    const val route = "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}&asset_id={asset_id}"
}
