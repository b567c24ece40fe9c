/*
 * Holds two shared lambdas: a Coil request setup that adds a 100 ms crossfade, and a disposable
 * effect whose onDispose does nothing.
 */
package app.ui.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import coil.request.ImageRequest

internal object AsyncImageOrEffect {
    val asyncImageConfig: ImageRequest.Builder.() -> ImageRequest.Builder = {
        crossfade(100)
    }

    val disposableEffectConfig: DisposableEffectScope.() -> DisposableEffectResult = {
        onDispose { }
    }
}
