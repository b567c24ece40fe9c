package app.container

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Asset

/**
 * A grid container in a page's list of rails: its header and all its items, in as many columns as
 * the width holds (ContainerBoxWithConstraints).
 */
@Composable
fun ContainerGrid(
    event: PlayerAnalyticsEvent,
    hasNextPage: Boolean,
    items: List<Any>,
    columnHeader: @Composable () -> Unit,
    onClick: (Any?) -> Unit,
    currentIndex: Int,
    enablePlaceholderShimmer: Boolean,
) {
    val header = rememberComposableLambda(1170466470, true, columnHeader)
    val content = ContainerBoxWithConstraints(
        event, true, items.filterIsInstance<Asset>(), header, onClick, currentIndex, enablePlaceholderShimmer,
    )
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        content(this)
    }
}
