package playerui

import app.main.actions.MediaEffect
import app.main.actions.UiEffect

/** The main view model's effects, as the play routing reads them; a play request is its MediaEffect. */
typealias PlayerAction = UiEffect
typealias PlayRequested = MediaEffect

/** What the local player is started with besides the media. No file sets a theme, so it stays empty. */
data class PlayerUiState(val theme: Map<String, String> = emptyMap())
