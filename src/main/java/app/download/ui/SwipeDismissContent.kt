/*
 * Wraps a download row in a square-cornered Card whose height is padding dp, for use as the
 * dismissible content of a swipe-to-delete row. The card body comes from downloadItemCard, which
 * receives the same padding, item and callbacks.
 */
package app.download.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.download.DownloadItem

@OptIn(ExperimentalMaterialApi::class)
internal fun swipeDismissContent(
    dismissState: DismissState,
    padding: Float,
    item: DownloadItem,
    onClick: () -> Unit,
    onDelete: (DownloadItem) -> Unit,
): @Composable RowScope.() -> Unit = {
    val elevation by animateDpAsState(
        if (dismissState.dismissDirection != null) 4.dp else 0.dp
    )
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(padding.dp),
        shape = RoundedCornerShape(0),
        elevation = elevation,
        content = downloadItemCard(padding, item, onClick, onDelete)
    )
}
