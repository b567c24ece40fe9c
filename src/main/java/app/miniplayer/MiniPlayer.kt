package app.miniplayer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Over the pages while [show]: the main screen hands it its splash and loading flags, so it shows the
 * loading progress. [startPositionMs] is the launch time the main screen measures from.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MiniPlayer(padding: PaddingValues, show: Boolean, startPositionMs: Long) {
    if (!show) return
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
