package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.strings.StringResources
import tv.app1001.android.R

/** Near an episode's end: the next episode's title and the seconds until it plays. */
@Composable
fun NextEpisodeCountdown(title: String, secondsLeft: Int) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.align(Alignment.BottomEnd).padding(20.dp).background(Color.Black.copy(alpha = 0.7f)).padding(12.dp)) {
            Text(StringResources.stringResource(R.string.next_episode), color = Color.White)
            Text(title, color = Color.White)
            Text(StringResources.stringResource(R.string.next_episode_countdown).format(secondsLeft), color = Color.White)
        }
    }
}
