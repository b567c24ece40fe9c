package app.effects

/** The main screen's toolbar state, handed from the main screen to its pages: the haze state the page area is the source of. */
typealias ToolbarState = dev.chrisbanes.haze.HazeState
