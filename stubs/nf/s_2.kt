// A media library's player as the player bar takes it (s_2): the state the bar shows, and play and pause.
package nf

import kotlinx.coroutines.flow.StateFlow

interface s_2 {
    val barState: StateFlow<app.player.PlayerState>

    fun play()

    fun pause()
}
