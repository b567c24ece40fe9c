package app.text

/** A value the main scaffold hands its graph as the view model keeps it: a state flow. */
typealias UiText = kotlinx.coroutines.flow.StateFlow<Any?>
