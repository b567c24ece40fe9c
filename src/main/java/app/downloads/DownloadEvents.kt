package app.downloads

import androidx.lifecycle.ViewModel
import app.download.Downloader
import app1001.common.domain.model.Asset
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

/** What the downloads' repository is told (DispatchingFunction kind 16). */
sealed interface DownloadEvent

/** A download of [item] was asked for. */
class DownloadStarted(val item: Asset) : DownloadEvent

/** A download was removed; [text] says so. */
class DownloadRemoved(val text: String) : DownloadEvent

/** The message was dismissed. */
data object DownloadCleared : DownloadEvent

/** The download [id] failed; it is deleted. */
class DownloadFailed(val id: String) : DownloadEvent

/** The downloads' message: what was last done. */
data class DownloadState(val text: String = "") {
    companion object {
        @JvmStatic
        fun copyWith(state: DownloadState, text: String): DownloadState = state.copy(text = text)
    }
}

/** The downloads' view model: the message state, and the downloader it starts and deletes downloads with. */
class DownloadRepository(val downloader: Downloader) : ViewModel() {
    val state: Ve.u0_2<DownloadState> = Ve.h0_2.c(DownloadState())
}

class StartDownloadTask(private val item: Asset, private val repository: DownloadRepository, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.downloader.start(item)
    }
}

class DeleteDownloadTask(private val repository: DownloadRepository, private val id: String, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.downloader.items.first().firstOrNull { it.id == id }?.let { repository.downloader.delete(it) }
    }
}
