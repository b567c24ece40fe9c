/*
 * Binds an asset to an optional callback; invoking it with no callback does nothing.
 */
package app.asset.ui

import app1001.common.domain.model.Asset

class AssetClickAction(
    val onClick: ((Asset) -> Unit)?,
    val asset: Asset,
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(asset)
    }
}
