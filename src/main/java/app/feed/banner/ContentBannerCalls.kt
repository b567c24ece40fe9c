/*
 * Draws a content banner through callComposable on the composer the caller passes: one row with
 * the item's asset title, a play button and a dismiss button, each wired to its own callback.
 */
package app.feed.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.ContentItem
import joins.callComposable

/** A content banner in compiled form: the item's title (a tap opens it), play and dismiss. */
object ContentBannerCalls {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun contentBanner(item: ContentItem, modifier: Modifier, onClick: () -> Unit, onPlay: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        callComposable(composer) {
            // A tap on the row outside the two buttons goes to onClick.
            Row(modifier.clickable(onClick = onClick)) {
                // Weight 1f gives the title all the width the two icons leave.
                Text(item.asset.title, Modifier.weight(1f))
                IconButton(onPlay) { Icon(Icons.Filled.PlayArrow, null) }
                IconButton(onDismiss) { Icon(Icons.Filled.Close, null) }
            }
        }
}

typealias ContentBannerKt = ContentBannerCalls
