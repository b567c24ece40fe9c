package player

/** The main view model's event sink (its onEvent, as a bound reference) that the navigation actions send their events to. */
typealias PlayerEventHandler = app.player.PlayerEventHandler2
