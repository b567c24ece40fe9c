package app.ui.actions

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import joins.callComposable
import mobile.feature.player.brightcove.BitmovinPlayerActivity

/** The player activity's title, in compiled form. */
@Suppress("UNUSED_PARAMETER")
fun BitmovinPlayerActivity.PlayerTitle(title: String, modifier: Modifier, composer: Composer, changed: Int) =
    callComposable(composer) { Text(title, modifier) }
