/*
 * Re-reads one Movie or Episode from its repository and copies the progress stored on the input
 * asset onto the result.
 */
package app.content.loader

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.Movie
import kotlinx.coroutines.flow.first

class AssetProgressLoader(
    private val asset: Asset,
    private val repository: ContainerContentLoader
) {
    /**
     * first() suspends until the first emission, which is then mutated so that the asset's
     * progress overrides the repository's value; any other asset type gives null.
     */
    suspend fun load(): MediaAsset? = when (asset) {
        is Movie -> repository.movieRepository.observeMovie(asset.id)
            .first()
            .also { it.progressInSeconds = asset.progressInSeconds }
        is Episode -> repository.episodeRepository.contentFlow(asset.id)
            .first()
            .also { it.progressInSeconds = asset.progressInSeconds }
        else -> null
    }
}
