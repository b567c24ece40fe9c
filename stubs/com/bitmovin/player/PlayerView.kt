// Stand-in for the Bitmovin Player SDK's PlayerView (com.bitmovin.player.PlayerView): the view that holds the
// player's picture. No rendering; it keeps its player and configuration, follows the host's lifecycle calls
// (onDestroy destroys the player) and whether picture-in-picture is allowed.
package com.bitmovin.player

import android.content.Context
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import player.ui.config.PlayerViewConfig

class PlayerView(context: Context, val player: Player?, val config: PlayerViewConfig = PlayerViewConfig()) : FrameLayout(context) {
    var isPictureInPictureEnabled = false
        private set

    fun enablePictureInPicture() { isPictureInPictureEnabled = true }
    fun disablePictureInPicture() { isPictureInPictureEnabled = false }

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() { player?.destroy() }
}
