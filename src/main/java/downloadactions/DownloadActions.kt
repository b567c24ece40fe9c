package downloadactions

import app.downloads.DownloadsViewModel
import app1001.common.domain.model.download.DownloadItem

/** Kind 2: back from a show's episodes to the downloads. */
class DownloadsAction(private val viewModel: DownloadsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.close()
}

/** A download row's tap (kinds 0, 2 and 4: a show's row opens it) or its delete (kinds 1 and 3). */
class DownloadItemAction(private val viewModel: DownloadsViewModel, private val kind: Int) : (DownloadItem) -> Unit {
    override fun invoke(item: DownloadItem) = when (kind) {
        1, 3 -> viewModel.delete(item)
        else -> viewModel.open(item)
    }
}
