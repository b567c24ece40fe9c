/*
 * Fills a LazyListScope with carousel items. It adds five shimmer placeholders while loading with
 * no assets yet, and otherwise one AssetCard per asset.
 */
package app.asset.ui

import androidx.compose.foundation.lazy.LazyListScope
import app1001.common.domain.model.Asset
import mobile.ui.modular.base.PagingPlaceholderKey

class CarouselBuilder(
    private val isLoading: Boolean,
    private val assets: List<Asset>,
    private val aspectRatio: Float,
    private val onAssetClick: (Asset) -> Unit,
    private val showLockedIcon: Boolean,
    private val subscriptionState: Int,
    private val comingSoon: Boolean,
) : (LazyListScope) -> Unit {

    /**
     * When loading with assets already present, the real cards are shown. When not loading with no
     * assets, zero items are added.
     */
    override fun invoke(scope: LazyListScope) =
        if (isLoading &&
            assets.isEmpty()) {
            // Keys PagingPlaceholderKey(0) through (4) give each shimmer slot its own key.
            repeat(times = 5) { index ->
                scope.item(
                    key = PagingPlaceholderKey(index)
                ) {
                    ShimmerPlaceholderItem(
                        aspectRatio = aspectRatio
                    ).invoke(
                        scope = this
                    )
                }
            }
        } else {
            // Built once per invoke and shared by every item, since each item passes only its own
            // index.
            val itemContent = AssetCardItem(
                assets = assets,
                aspectRatio = aspectRatio,
                onAssetClick = onAssetClick,
                showLockedIcon = showLockedIcon,
                subscriptionState = subscriptionState,
                comingSoon = comingSoon,
            )
            // A null key leaves the lazy list keying items by position. ListItemLookup returns
            // null for every index, so all cards share one content type.
            scope.items(
                count = assets.size,
                key = null,
                contentType = ListItemLookup(assets),
            ) { index ->
                itemContent(scope = this, index = index)
            }
        }
}
