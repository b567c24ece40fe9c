package navigation

import app1001.common.domain.model.Asset

/** Opens an asset's page (its details, or its "view all" page) on the navigator. */
object AssetNavigation {
    fun openAsset(navigator: app.ui.main.ComposableLambda, asset: Asset) = navigator.navigateToDetail(asset)
}
