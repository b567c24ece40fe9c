package app.account.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import joins.callComposable
import mobile.feature.player.brightcove.BitmovinPlayerActivity

/** ScreenContentLambda's shared composable: the list dialog's close icon. */
internal object DialogSingletons {
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, null) }
}

/** The player screen's playback message at the foot of the picture: the activity's overlay text. */
internal fun BitmovinPlayerActivity.PlaybackBar(message: String?, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { OverlayText(message, modifier) }

/** The menu scope's heights (IntState) read under their shrunk name. */
internal fun androidx.compose.runtime.IntState.j(): Int = intValue
