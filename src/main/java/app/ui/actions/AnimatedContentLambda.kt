/*
 * A three-argument composable lambda whose body is chosen by variant, which each constructor
 * fixes. Variant 0 (label, text, no-argument click) wraps a ScreenContentLambda in a full-size
 * Surface. Variant 1 (label, list, one-argument click) draws the AssetCard for the index passed as
 * the first argument. key1 and onClick are shared storage that each branch casts back to its own
 * types.
 */
package app.ui.actions

import androidx.compose.runtime.Composer
import app1001.common.domain.model.Asset
import assets.AssetCardKt
import graphics.Colors
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import material.SurfaceKt
import app.dispatch2.ComposerImpl
import visibility.AnimatedVisibilityScope

@Suppress("UNCHECKED_CAST")
class AnimatedContentLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val label: Int
    val key1: Any?
    val onClick: Function<*>

    constructor(label: Int, text: String, onClick: Function0<Unit>) : super(3) {
        variant = 0
        this.label = label
        key1 = text
        this.onClick = onClick
    }

    constructor(label: Int, assets: List<*>, onAssetClick: Function1<Any?, Unit>) : super(3) {
        variant = 1
        key1 = assets
        onClick = onAssetClick
        this.label = label
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val surfaceColor = Colors.surfaceColor
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val onClick = this.onClick as Function0<Unit>
                val label = this.label
                val text = key1 as String
                // The Surface content is a variant-0 ScreenContentLambda that gets the same label,
                // text and click, so the inner screen renders inside the surface color.
                SurfaceKt.Surface(fillMaxSize, null, surfaceColor, 0L, 0.0f, 0.0f, null,
                        ComposableLambdas.composableLambda(79760174, composer, ScreenContentLambda(label, text, onClick)),
                        composer, 12583302, 122)
            }
            else -> {
                val index = (p1 as Number).toInt()
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If the caller's bits under mask 0xe do not already say whether index changed,
                // ask the composer and add 4 when it changed or 2 when it did not. For example,
                // changed 0 with an unchanged index gives dirty 2.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(index)) 4 else 2) else changed
                // Skip only when the masked dirty bits equal 18 and the composer reports skipping;
                // any other value redraws the card.
                if ((dirty and 0x5b) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The element at index must be an Asset, or the cast throws
                    // ClassCastException.
                    val asset = (key1 as List<*>)[index] as Asset
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    val label = this.label
                    AssetCardKt.AssetCard(fillMaxSize, asset, onClick as Function1<Any?, Unit>, label, composer, 70)
                }
            }
        }
        return Unit
    }
}
