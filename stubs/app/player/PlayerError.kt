// Bitmovin player: its error event (code, message, data).
package app.player

typealias PlayerError = com.bitmovin.player.api.event.PlayerEvent.Error
