/*
 * Forwards every parameter unchanged and in the same order to AssetCard, giving the card a second
 * entry point with an identical signature.
 */
package app.asset.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image

@Composable
fun AssetCardUpdater(
    modifier: Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: ((Asset) -> Unit)?,
    showTitle: Boolean,
    subscriptionLevel: Int,
    label: String,
    isLive: Boolean,
) {
    AssetCard(
        modifier,
        asset,
        imageType,
        onClick,
        showTitle,
        subscriptionLevel,
        label,
        isLive,
    )
}
