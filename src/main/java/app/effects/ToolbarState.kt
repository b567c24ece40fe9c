package app.effects

/** The main screen's toolbar state, handed from the main screen to its pages. */
class ToolbarState
