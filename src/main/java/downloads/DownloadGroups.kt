package downloads

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import joins.callComposable
import app1001.common.domain.model.download.DownloadItem

/** The downloads' view model, under the name the downloads' rows give it. */
typealias DownloadsViewModel = app.downloads.DownloadsViewModel

/** A show's downloads, listed under the show's title. */
data class DownloadGroup(val title: String, val items: List<DownloadItem>)

object DownloadIcons {
    /** A download's options button's icon. */
    val options: (Composer, Int) -> Unit = { composer, _ -> callComposable(composer) { Icon(Icons.Default.MoreVert, null) } }
}

/** Kind 1: a download group's title with its number of downloads. */
class DownloadTitleLambda(private val group: DownloadGroup, private val expanded: MutableState<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) { Text("${group.title} (${group.items.size})") }
}

/** Kind 3: a download group's expand button, which shows or hides the group's downloads. */
@Suppress("UNCHECKED_CAST")
class DownloadTrailingLambda(
    private val group: DownloadGroup,
    private val kind: Int,
    private val viewModel: DownloadsViewModel,
    private val expanded: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        val state = expanded as MutableState<Boolean>
        IconButton({ state.value = !state.value }) {
            Icon(if (state.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, null)
        }
    }
}
