package app.main.actions

/** The sign-in is closed, whatever came of it (the main view model has nothing to do for it). */
data object OnDismiss : UiEvent
