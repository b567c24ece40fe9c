/*
 * A UiEvent that carries a CastUiState value and nothing else.
 */
package app.main.actions

import app.cast.ui.CastUiState

data class SetCastStateError(
    val state: CastUiState,
) : UiEvent
