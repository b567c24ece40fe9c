package app1001.ui.mode

/**
 * How the main shell lays out the current screen.
 */
interface ScreenMode

/** The shell with its bars. */
data object DefaultScreenMode : ScreenMode
