package app.player.dispatch2

import app.player.BaseBitmovinPlayer
import connection.ConnectionState
import kotlinx.coroutines.flow.StateFlow
import player.PlayerViewModel
import state.PlayerState

// The player view model's members as the dispatcher reads them on its BaseBitmovinPlayer host.

fun BaseBitmovinPlayer.state(): StateFlow<PlayerState> = (this as PlayerViewModel).state

val BaseBitmovinPlayer.sourceState: StateFlow<ConnectionState> get() = networkState

/** The playback parameters the analytics events carry (the position after a seek). */
val BaseBitmovinPlayer.params: MutableMap<String, String> get() = (this as PlayerViewModel).params

val BaseBitmovinPlayer.introOffset: Int get() = (this as PlayerViewModel).introOffset

val BaseBitmovinPlayer.creditsOffset: Int get() = (this as PlayerViewModel).creditsOffset

// The player's error kinds, as the dispatcher names them on BaseBitmovinPlayer.
val BaseBitmovinPlayer.Formatting.Default: app.player.PlayerErrorState get() = app.player.GenericPlayerError
val BaseBitmovinPlayer.Formatting.Live: app.player.PlayerErrorState get() = app.player.LivePlayerError
val BaseBitmovinPlayer.Formatting.Offline: app.player.PlayerErrorState get() = app.player.OfflinePlayerError

/** The player screen's one-off effects (the player closing). */
fun BaseBitmovinPlayer.emit(effect: Any) = sendEffect(effect)
