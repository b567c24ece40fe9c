package player

/** The main view model's bound onEvent, to which the graph's callbacks send their events. */
typealias PlayerEventHandler = app.player.PlayerEventHandler2
