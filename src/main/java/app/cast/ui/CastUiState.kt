package app.cast.ui

/** The cast session's state as the UI shows it; an error state is handed to the view model as is. */
class CastUiState
