package app.cast.ui

/**
 * The cast session's state as the UI shows it; an error state is handed to the view model as is.
 * The default is no device: disconnected, no session, nothing playing.
 */
data class CastUiState(
    val connection: CastConnection = CastConnection.DISCONNECTED,
    val session: String? = null,
    val playback: CastPlayback = CastPlayback(),
)

/** The link to the cast device; FAILED is a connection attempt that did not succeed. */
enum class CastConnection { DISCONNECTED, CONNECTED, FAILED }

/** What the cast device plays: its status and the loaded media's id, null when none is loaded. */
data class CastPlayback(
    val status: CastPlaybackStatus = CastPlaybackStatus.IDLE,
    val mediaInfo: String? = null,
)

enum class CastPlaybackStatus { IDLE }
