package player

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import tv.app1001.android.R

/** The round play mark over a picture; [progress] and [duration] are unused while no progress ring is drawn. */
@Composable
fun PlayButton(modifier: Modifier, contentDescription: String?, duration: Long, progress: Float?, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier.testTag("play_button")) {
        Icon(painterResource(R.drawable.ic_play), contentDescription, tint = Color.White)
    }
}
