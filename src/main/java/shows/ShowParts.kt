/*
 * Two small composables held in objects: an episode's clickable title that passes the episode to
 * onClick, and a show header with its title above a Play button that runs actions.onPlay. The Kt
 * aliases name the same objects.
 */
package shows

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import joins.callComposable

/** An episode's item in compiled form: its title; a tap hands it on. */
object EpisodeItems {
    /**
     * JvmStatic also exposes EpisodeItem as a static method on the class.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun EpisodeItem(episode: app1001.common.domain.model.Episode, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) { androidx.compose.material.Text(episode.title, Modifier.clickable { onClick(episode) }) }
}

typealias EpisodeItemKt = EpisodeItems

/** A show's header in compiled form: its title and play. */
object ShowHeaders {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun ShowHeader(show: app1001.common.domain.model.Show, actions: showactions.ShowActions, composer: Composer, changed: Int) =
        callComposable(composer) {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material.Text(show.title)
                // The button label is the play string resource, and tapping the button calls
                // onPlay directly.
                androidx.compose.material.Button(actions.onPlay) { androidx.compose.material.Text(androidx.compose.ui.res.stringResource(tv.app1001.android.R.string.play)) }
            }
        }
}

typealias ShowHeaderKt = ShowHeaders
