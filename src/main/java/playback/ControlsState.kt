package playback

/** Whether the player's controls show over the picture. */
data class ControlsState(val visible: Boolean = true)
