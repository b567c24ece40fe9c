package app.content.loader

import app.data.repository.ContentRepository
import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.Flow

class ContentUseCases(
    val repository: ContentRepository,
    // Picks whether observeVideo() looks up an episode or a trailer.
    val kind: Int,
) {
    suspend fun getUser() = repository.getUser()

    /**
     * Only kind 3 looks up an episode; any other value falls back to the trailer lookup.
     */
    fun observeVideo(id: String) = when (kind) {
        3 -> repository.getEpisode(id)
        else -> repository.getTrailer(id)
    }

    // The progress loaders' name for observeVideo; they look up episodes, which kind 3 does.
    @Suppress("UNCHECKED_CAST")
    fun contentFlow(id: String) = observeVideo(id) as Flow<Episode>

    suspend fun sendAccount(email: String?) = repository.sendAccount(email)

    /**
     * True means the call failed; the customization value itself is dropped.
     */
    suspend fun getCustomization() = repository.getCustomization().isFailure

    suspend fun getContent(id: String?) = repository.getContent(id)
}
