package app.ui.strings

import androidx.compose.runtime.Composable

/** Compose UI's stringResource, under the name the player's options call it by. */
object StringResources {
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
