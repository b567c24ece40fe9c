package assets


import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import joins.callComposable

/** Asset cards in compiled form. */
object AssetCards {
    /** An asset's card (the first-commit AssetCard, poster image, its title shown), tagged [label]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun AssetCard(modifier: androidx.compose.ui.Modifier, asset: app1001.common.domain.model.Asset, onClick: (Any?) -> Unit, label: Int, composer: Composer, changed: Int) =
        callComposable(composer) {
            app.asset.ui.AssetCard(modifier, asset, app1001.common.domain.model.Image.Type.Poster, { onClick(it) }, true, 0, label.toString(), false)
        }
}

typealias AssetCardKt = AssetCards
