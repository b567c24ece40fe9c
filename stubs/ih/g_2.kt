// Bitmovin Player SDK (stand-in in com/bitmovin/player): Player.create (p), with whether the player is made for casting.
package ih

import android.content.Context
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig

object g_2 {
    @JvmStatic
    fun p(context: Context, config: PlayerConfig, forCasting: Boolean): Player = Player.create(context, config)
}
