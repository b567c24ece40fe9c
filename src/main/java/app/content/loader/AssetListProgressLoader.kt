/*
 * Loads every asset in the list concurrently, with one async task per asset in the given scope,
 * and returns the refreshed media items in input order.
 */
package app.content.loader

import app1001.common.domain.model.Asset
import app1001.common.domain.model.MediaAsset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AssetListProgressLoader(
    private val scope: CoroutineScope,
    private val assets: List<Asset>,
    private val repository: ContainerContentLoader
) {
    /**
     * awaitAll fails if any task fails, and filterNotNull drops assets that are neither Movie nor
     * Episode.
     */
    suspend fun load(): List<MediaAsset> = assets.map { asset ->
        scope.async { AssetProgressLoader(asset, repository).load() }
    }.awaitAll().filterNotNull()
}
