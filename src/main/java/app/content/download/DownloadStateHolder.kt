package app.content.download

import app1001.common.domain.model.download.DownloadItemEpisode
import app1001.common.domain.model.download.DownloadItemMovie
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** The downloads on the device, as the detail loaders merge them into assets. */
class DownloadStateHolder(val downloads: Downloads = Downloads())

/** The download records; the downloader updates [movies] and [episodes]. */
class Downloads {
    val movies = MutableStateFlow<List<DownloadItemMovie>>(emptyList())
    val episodes = MutableStateFlow<List<DownloadItemEpisode>>(emptyList())

    /** The movie's download, or null while it has none. */
    fun forAsset(id: String): Flow<DownloadItemMovie?> = movies.map { list -> list.firstOrNull { it.id == id } }

    /** The downloads of the show's episodes. */
    fun forShow(showId: String): Flow<List<DownloadItemEpisode>> = episodes.map { list -> list.filter { it.showId == showId } }
}
