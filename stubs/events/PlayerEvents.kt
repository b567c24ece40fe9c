// The player SDK's events by the names the player's event dispatcher reads them (stand-in in com/bitmovin/player).
package events

import com.bitmovin.player.api.event.PlayerEvent

typealias WarningEvent = PlayerEvent.Warning

typealias ErrorEvent = PlayerEvent.Error

typealias SeekEvent = PlayerEvent.Seek

typealias AdStartedEvent = PlayerEvent.AdStarted
