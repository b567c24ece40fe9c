// Bitmovin Player SDK internal (stand-in): whether a playback status is playing.
package app.playback.util

import app.playback.store.PlaybackStatus

fun isPlaying(status: PlaybackStatus): Boolean = status == PlaybackStatus.Playing
