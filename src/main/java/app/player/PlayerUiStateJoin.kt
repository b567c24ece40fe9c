package app.player

/** The player screen's state, under the name the merged lambdas of app/ui/actions (ComposeLambda2 kind 21) cast to. */
typealias PlayerUiState = state.PlayerState
