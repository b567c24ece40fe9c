package app.cast.ui

/**
 * What the splash screen shows. Content is drawn once the state is both loaded and ready: the
 * animation at [url] when there is one, else the bundled splash video. [isTracked] with a
 * non-empty [trackingId] also plays the splash audio found at [trackingId].
 */
data class AppViewState(
    val isLoaded: Boolean = false,
    val isReady: Boolean = false,
    val url: String = "",
    val isTracked: Boolean = false,
    val trackingId: String = ""
) {
    val hasAnimation: Boolean get() = url.isNotEmpty()
}
