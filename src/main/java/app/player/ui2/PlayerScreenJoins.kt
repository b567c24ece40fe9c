package app.player.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The player screen's state, as the player's files name it here. */
typealias PlayerState = state.PlayerState

/** This file's composables as ContentLambda calls them, through their file's class. */
object PlayerScreenComposables {
    @Composable
    fun playerBody(modifier: Modifier, playerViewState: PlayerState?, seekVideoTo: ((Float) -> Unit)?, onClose: (() -> Unit)?) =
        app.player.ui2.playerBody(modifier, playerViewState!!, seekVideoTo!!, onClose!!)
}
