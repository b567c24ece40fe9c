package controls

/** The player's controls over the picture, by the name the player screen's merged lambda gives them. */
typealias PlayerControlsState = PlayerMediaController
