package app.content.repository

import app.assets.AssetsResult
import app.content.loader.AssetListProgressLoader
import app.content.loader.ContainerContentLoader
import app1001.common.domain.model.Asset
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The continue-watching list as a rail's one page. Kind 1 loads each movie and episode in full,
 * keeping the list's progress, and drops the other assets; any other kind keeps the list as it is.
 */
class ContinueWatchingFlow(
    private val upstream: Flow<List<Asset>>,
    private val loader: ContainerContentLoader,
    private val kind: Int,
) : Flow<AssetsResult<*>> {
    override suspend fun collect(collector: FlowCollector<AssetsResult<*>>) {
        upstream.collect { assets ->
            val items = if (kind == 1) coroutineScope { AssetListProgressLoader(this, assets, loader).load() } else assets
            collector.emit(AssetsResult(items))
        }
    }
}
