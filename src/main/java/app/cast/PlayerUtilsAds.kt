/*
 * Draws the ad overlay on top of the player, and only while the player view state says an ad is
 * playing. Everything it shows is read from PlayerViewState: ad count, current ad index, ad
 * position and ad duration. The mute toggle is passed in by the caller. The composable keeps no ad
 * state of its own, apart from the remaining-time label. That label is remembered per ad position,
 * so it is worked out again only when the position changes. While no ad plays, the function
 * composes nothing, so the banner can be called on every recomposition of the player screen.
 */
package app.cast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import player.PlayerViewState
import tv.app1001.android.R

// Moved from PlayerUtilsKt.kt, whose other parts are not built (README); its facade's name is a join's
// (stubs/app/cast/PlayerUtilsJoin.kt), so this part has its own.
@Composable
fun showAdsBanner(
    modifier: Modifier,
    playerViewState: PlayerViewState,
    toggleAdsMuteUnMute: () -> Unit,
) {
    // Nothing below is composed outside an ad, so the remembered values are dropped and rebuilt
    // from scratch for the next ad.
    if (playerViewState.isAdPlaying) {
        val textHeight = remember { mutableFloatStateOf(0f) }
        // The plural label is used only for more than one ad, so an adsCount of 1, or of 0 before
        // the break's size is known, uses the singular.
        val messageText =
            if (playerViewState.adsCount > 1) {
                stringResource(R.string.Ads)
            } else {
                stringResource(R.string.ad)
            }
        val remainingAdsTime =
            remember(playerViewState.adPosition) {
                // The slider treats adPosition as milliseconds and adDuration as seconds. For
                // example, duration 30 with position 12500 gives 18, shown as "00 : 18", and 5 is
                // padded to "00 : 05".
                val t = (playerViewState.adDuration - playerViewState.adPosition / 1000).toInt()
                // Whole minutes and the leftover seconds of the remaining time, so 90 seconds left
                // gives m = 1 and s = 30, shown as "01 : 30".
                val m = t / 60
                val s = t % 60
                mutableStateOf(
                    "${if (m < 10) "0$m" else "$m"} : ${if (s < 10) "0$s" else "$s"}",
                )
            }
        // The row spans the full width, and the spacer's weight takes up all free width, which
        // pushes the column against the end edge.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            // The caller's modifier applies to this column only, and every child is aligned to the
            // column's end.
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.End,
            ) {
                // Both icon buttons are 50 dp with a transparent container and no elevation, so
                // only the icon is visible over the video.
                Button(
                    onClick = {},
                    modifier = Modifier.size(50.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = null,
                    )
                }
                // Muting is left entirely to the caller's callback, and the icon stays the same
                // whether the ad is muted or not.
                Button(
                    onClick = { toggleAdsMuteUnMute() },
                    modifier = Modifier.size(50.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Notifications,
                        contentDescription = null,
                    )
                }
                // The slider's range runs from 0 to adDuration, and its value is the position
                // converted the same way as for the label, so the thumb and the remaining time
                // stay in step.
                Slider(
                    value = (playerViewState.adPosition / 1000).toFloat(),
                    onValueChange = { textHeight.floatValue = it },
                    modifier =
                        Modifier
                            .padding(8.dp)
                            .weight(1f),
                    valueRange = 0f..playerViewState.adDuration.toFloat(),
                    colors =
                        SliderDefaults.colors(
                            thumbColor = MaterialTheme.colorScheme.primary,
                            activeTrackColor = MaterialTheme.colorScheme.primary,
                            inactiveTrackColor = MaterialTheme.colorScheme.onSurface,
                        ),
                )
                // This is the remembered "mm : ss" string, which is refreshed only when adPosition
                // changes.
                Text(
                    text = remainingAdsTime.value,
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // The counter reads currentAd against adsCount with the label after them, for
                // example "2 / 3" followed by the plural label.
                Text(
                    text = "${playerViewState.currentAd} / ${playerViewState.adsCount} $messageText",
                    modifier = Modifier.padding(8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}
