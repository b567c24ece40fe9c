/*
 * Each call returns a result whose flow streams locally stored recommendations for the given asset
 * type and id.
 */
package app.middleware.repository

import app1001.common.domain.model.RecommendationEntity
import kotlinx.coroutines.flow.map

class AssetRecommendationsFetcher(
    private val mikaRepository: MikaRepository,
    private val assetType: String,
    private val assetId: String,
) : () -> RecommendationsResult {
    override fun invoke() =
        RecommendationsResult(
            flow = mikaRepository.localDataSource.getAssetRecommendations(assetType, assetId)
                .map {
                    // Each emitted list is converted entity by entity into assets.
                    it.map(RecommendationEntity::toAsset)
                },
        )
}
