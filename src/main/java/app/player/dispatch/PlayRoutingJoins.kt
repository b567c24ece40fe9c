package app.player.dispatch

import androidx.compose.runtime.mutableStateOf
import app.cast.CastLauncher
import app.main.actions.MainViewModel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.subscription.PremiumContentType
import casting.CastSession
import casting.CastStatus
import kotlinx.coroutines.flow.StateFlow
import playerui.PlayerUiState

/* The names the play routing (kind 18) reads, over what the app has. */

/** The cast launcher follows one session; its state is the launcher's status. */
internal val CastLauncher.session: CastLauncher get() = this
internal val CastLauncher.state: StateFlow<CastSession> get() = status
internal val CastSession.status: CastStatus get() = connectionState


internal fun Episode.getMpegStreamingDetails() = mpegStreamingDetails
internal fun Movie.getMpegStreamingDetails() = mpegStreamingDetails

/** What the local player is started with: MainViewModel holds no player theme, so it is the default. */
internal val MainViewModel.playerState get() = LocalPlayerStart

internal object LocalPlayerStart {
    val state = mutableStateOf(PlayerUiState())
}
