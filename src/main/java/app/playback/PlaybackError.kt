package app.playback

/** Why a video cannot be played (app.player's content states). */
typealias PlaybackError = app.player.ContentState
typealias GeoBlocked = app.player.GeoBlocked
typealias ContentUnavailable = app.player.ContentUnavailable
