package app.asset.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image

/**
 * A card with its title, badges and progress ([AssetCardContent]) on a clickable surface tagged
 * [label]; a null [onClick] makes the tap do nothing.
 */
@Composable
fun AssetCard(
    modifier: Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: ((Asset) -> Unit)?,
    showTitle: Boolean,
    subscriptionLevel: Int,
    label: String,
    isLive: Boolean,
) {
    ModalSurface(
        modifier = modifier.testTag(label),
        shape = AppShapes.card,
        color = AppColorsLocal.current.cardBackground,
        onClick = AssetClickAction(onClick, asset),
    ) {
        AssetCardContent(asset, showTitle, imageType, isLive, subscriptionLevel)
    }
}
