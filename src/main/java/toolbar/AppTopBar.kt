package toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors

/** A screen's top bar in the app's colours: its title, and its actions at the end. */
@Composable
fun AppTopBar(modifier: Modifier, title: @Composable () -> Unit, actions: @Composable RowScope.() -> Unit) {
    TopAppBar(title, modifier, actions = actions, backgroundColor = LocalAppColors.current.surface, contentColor = LocalAppColors.current.onSurface)
}
