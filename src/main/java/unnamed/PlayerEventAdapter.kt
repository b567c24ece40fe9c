package unnamed

import com.bitmovin.player.api.Player

/** The player's events as the player view model's analytics adapters read them (none reads them yet). */
class PlayerEventAdapter(val player: Player)
