/*
 * Chooses the content source for a container and tests the cases in a fixed order: continue
 * watching, recommendations, content discovery built from a map, then a paged query. The first
 * match wins, so a continue-watching container that also has a recommendation id still goes to
 * continue watching.
 */
package app.content.loader

import app.content.repository.ContinueWatchingFlow
import app.middleware.repository.MikaRepository
import app.content.source.ResultScope
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class ContainerContentLoader(
    private val contentRepository: MikaRepository,
    continueWatchingRepository: ResultScope,
    val movieRepository: MediaDetailRepository,
    val episodeRepository: ContentUseCases
) {
    /**
     * Built once per loader from the preferences of the passed scope, so every recommendation
     * request from this loader reads the same flow.
     */
    private val recommendationRepository = ContentRatingFlow(
        continueWatchingRepository.preferences,
        0
    )

    /**
     * suspend is needed because the recommendation branch waits for a value from a flow before it
     * builds its result.
     */
    suspend fun loadContainerContent(
        container: Container,
        contentMap: Map<String, Any?>,
        page: Int,
        isFamilySafe: Boolean
    ): Flow<Any> =
        with(contentRepository) {
            if (container.template.itemType is Container.ItemType.ContinueWatching) {
                // The loader passes itself along with the continue-watching data.
                ContinueWatchingFlow(getContinueWatching(), this@ContainerContentLoader, 1)
            } else if (container.recommendationId.isNotEmpty()) {
                // firstOrNull waits for one value; if the flow completes empty or yields null, an
                // empty string is sent as the profile id.
                val ratedProfileId = recommendationRepository.firstOrNull().orEmpty()
                getRecommendations(container.recommendationId, ratedProfileId)
            } else if (container.isContentDiscovery()) {
                // Wrapping in flow{} defers building the discovery models until collection.
                flow { ContentDiscoveryFlow(contentMap).collectTo(this) }
            } else {
                getContainerContent(container.query, page, isFamilySafe)
            }
        }
}
