package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.bars.BarState
import app.navigation.LocalActivity
import app.screen.NavigationColors

/**
 * The player bar over the bottom bar (app.player.bar.PlayerBar, in the given colours), for the cast
 * device's media: the activity's cast view model is the bar's player and takes its taps.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BottomNavigationBar(
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    primaryColor: Color,
    secondaryColor: Color,
    state: BarState,
    colors: NavigationColors,
) {
    val cast = (LocalActivity.current as? mobile.app.Mobile1001Activity)?.castViewModel ?: return
    app.player.bar.PlayerBar.render(
        modifier.testTag("cast_player_bar"), backgroundColor.value.toLong(), contentColor.value.toLong(),
        primaryColor.value.toLong(), secondaryColor.value.toLong(), cast, cast, currentComposer, 0,
    )
}

/** The page area: Navigation's NavHost over the graph the builder registers. */
@Composable
fun NavigationHost(navController: NavHostController, startDestination: String, modifier: Modifier, builder: (NavGraphBuilder) -> Unit) =
    NavHost(navController, startDestination, modifier, builder = builder)
