package app.content.loader

import app.data.repository.ContentRepository

internal class ContentUseCases(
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

    suspend fun sendAccount(email: String?) = repository.sendAccount(email)

    /**
     * True means the call failed; the customization value itself is dropped.
     */
    suspend fun getCustomization() = repository.getCustomization().isFailure

    suspend fun getContent(id: String?) = repository.getContent(id)
}
