// Navigation Compose: NavHost(navController, startDestination, modifier, route, builder), called in compiled form.
// actionDialog, the app's own member of this object, is the promotion prompt. The splash host calls both on the
// ScreenComposables object, which no first-commit file holds (app/player/ui/ScreenComposables.kt is a file of
// top-level composables, ScreenComposablesKt), so this stays.
package app.player.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R
import joins.callComposable

object ScreenComposables {
    @Suppress("UNCHECKED_CAST")
    fun navHost(
        navController: NavHostController,
        startDestination: String,
        modifier: Modifier?,
        route: String?,
        builder: Function1<*, *>,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val build = builder as NavGraphBuilder.() -> Unit
        callComposable(composer) {
            NavHost(navController, startDestination, modifier ?: Modifier, route = route, builder = build)
        }
    }

    /** The promotion prompt: shows while [show] is set; a look calls [onConfirm], not now [onDismiss]. */
    fun actionDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        callComposable(composer) {
            if (show) {
                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.takeALook)) } },
                    dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.notNow)) } },
                    title = { Text(stringResource(R.string.promotionTitle)) },
                    text = { Text(stringResource(R.string.promotionMessage)) },
                )
            }
        }
    }
}
