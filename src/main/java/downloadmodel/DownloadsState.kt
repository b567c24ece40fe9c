package downloadmodel

import app1001.common.domain.model.download.DownloadItem

/** The downloads page: the show whose episodes are open (none: empty), the rows, and whether they still load. */
data class DownloadsState(val selectedShowId: String, val items: List<DownloadItem>, val isLoading: Boolean)
