/*
 * Forwards a clicked asset, with the held EventForwarder, to ComposableLambda's companion
 * handleAssetClick; both branches of the variant switch make the identical call, so every variant
 * acts alike.
 */
package app.navigation

import app1001.common.domain.model.Asset
import app.di.EventForwarder
import app.ui.main.ComposableLambda

class AssetClickAction(
    navigator: ComposableLambda,
    private val assetHandler: EventForwarder,
    private val variant: Int,
) : (Asset) -> Unit {
    override fun invoke(asset: Asset) {
        when (variant) {
            0 ->
                ComposableLambda.Companion.handleAssetClick(
                    asset,
                    assetHandler,
                )
            else ->
                ComposableLambda.Companion.handleAssetClick(
                    asset,
                    assetHandler,
                )
        }
    }
}
