package app.cast

/** A cast error, as the cast UI state that carries it. */
typealias CastError = app.cast.ui.CastUiState
