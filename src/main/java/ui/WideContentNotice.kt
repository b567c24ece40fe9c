package ui

import app.main.actions.UiEvent

/** Shows (or hides) the notice that wide premium content can't be cast. */
data class WideContentNotice(val show: Boolean) : UiEvent
