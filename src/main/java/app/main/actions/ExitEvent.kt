package app.main.actions

/** A screen's exit back to the start, as a screen tells the main view model (which has nothing to do for it). */
data object ExitEvent : UiEvent
