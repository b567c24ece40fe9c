package playerstate

/** What the player screen's box shows over the picture: the playback message at its foot and the back button. */
data class PlayerUiState(val playback: String? = null, val showBackButton: Boolean = false)
