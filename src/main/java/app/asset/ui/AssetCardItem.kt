/*
 * Renders the asset at a given list index as an AssetCard inside a lazy list item. The asset list
 * and card settings are fixed at construction, so one instance can serve every index of a
 * carousel. invoke needs a LazyItemScope because animateItem is only available there.
 */
package app.asset.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image

/* Function to render a single, fully-framed card */
class AssetCardItem(
    private val assets: List<Asset>,
    private val aspectRatio: Float,
    private val onAssetClick: (Asset) -> Unit,
    private val showLockedIcon: Boolean,
    private val subscriptionState: Int,
    private val comingSoon: Boolean,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            // index must lie in 0 until assets.size, or this throws; CarouselBuilder passes
            // exactly that range.
            val asset: Asset = assets[index]
            // The tag joins containerId and position, so index 3 gives asset_card_<containerId>_3.
            AssetCard(
                modifier = with(scope) { Modifier.animateItem() }
                    .aspectRatio(aspectRatio)
                    .fillMaxHeight()
                    // Clip the entire card to rounded corners.
                    .clip(RoundedCornerShape(8.dp)),
                asset = asset,
                imageType = if (aspectRatio > 1f) {
                    // Wide cards get the backdrop image. A ratio of 16/9 ≈ 1.78 picks Backdrop,
                    // while 2/3 ≈ 0.67 or exactly 1 picks Poster.
                    Image.Type.Backdrop
                } else {
                    Image.Type.Poster
                },
                testTag = "asset_card_${asset.containerId}_$index",
                showLockedIcon = showLockedIcon,
                onClick = onAssetClick,
                subscriptionState = subscriptionState,
                comingSoon = comingSoon,
            )
    }
}
