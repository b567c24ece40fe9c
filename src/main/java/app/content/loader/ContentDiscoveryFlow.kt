/*
 * Converts a content map into discovery models and emits them as one complete page.
 */
package app.content.loader

import app.content.paging.AssetsResult
import app1001.common.domain.model.mika.Ui
import kotlinx.coroutines.flow.FlowCollector

class ContentDiscoveryFlow(
    private val contentMap: Map<String, Any?>
) {
    suspend fun collectTo(collector: FlowCollector<AssetsResult<*>>) {
        val assets = Ui.toContentDiscoveryModels(contentMap)
        // Everything fits in a single page, so 5 models give start 0, total 5 and hasMore false.
        collector.emit(
            AssetsResult(
                items = assets,
                start = 0,
                total = assets.size,
                hasMore = false
            )
        )
    }
}
