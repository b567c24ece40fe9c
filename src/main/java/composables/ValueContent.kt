package composables

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.download.ui.DownloadsScreen
import app.downloads.DownloadsViewModel
import app1001.common.domain.model.DownloadMedia
import app.navigation.RouteComposable
import app.navigation.RouteTitle
import app.subscription.PackageDetailsContent

/**
 * The content of the downloads route (kind 9, with the play request: a row plays its download from
 * the device), the matches route (kind 16, with back) and a subscription package's details (kind 21,
 * with back). Smaller form: the matches route shows its title until the sports job writes the screen.
 */
@Suppress("UNCHECKED_CAST")
class ValueContent(private val value: Any?, private val kind: Int) : RouteComposable() {
    @Composable
    override fun Content(entry: NavBackStackEntry) = when (kind) {
        9 -> {
            val viewModel = hiltViewModel<DownloadsViewModel>(entry)
            DownloadsScreen(viewModel) { (value as (Any?) -> Unit)(DownloadMedia(viewModel.downloader.assetOf(it))) }
        }
        16 -> RouteTitle("matches")
        else -> PackageDetailsContent(entry, value as () -> Unit)
    }
}
