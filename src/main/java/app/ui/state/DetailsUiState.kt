package app.ui.state

/** The details' state: whether they are still loading. */
data class DetailsUiState(val isLoading: Boolean = false)
