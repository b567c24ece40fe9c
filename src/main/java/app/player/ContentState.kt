package app.player

/** Why a video cannot be played; the error dialog shows a message for each. */
sealed class ContentState(val hasError: Boolean)

data object ContentUnavailable : ContentState(true)

data object GeoBlocked : ContentState(true)

data object NoInternet : ContentState(true)

data object LiveStreamError : ContentState(true)
