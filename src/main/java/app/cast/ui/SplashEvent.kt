package app.cast.ui

/** What the splash content reports back to [GroupSpec]. */
sealed interface SplashEvent {
    /** The splash animation reached its end. */
    data object AnimationFinished : SplashEvent

    /** The bundled splash video played to its end. */
    data object VideoFinished : SplashEvent
}

/** What [GroupSpec] asks the splash screen to do. */
sealed interface SplashNavigation {
    /** The splash is over: go on to the next route. */
    data object Completed : SplashNavigation
}
