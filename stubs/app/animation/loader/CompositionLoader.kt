// Stand-in for Lottie's LottieCompositionFactory (Lottie is not served): "loads" a composition from the url spec
// without fetching anything, caching one task per cache key and url.
package app.animation.loader

import android.content.Context
import app.animation.UrlAnimationSpec
import app.animation.core.AnimationComposition
import app.animation.core.CompositionTask
import java.util.concurrent.ConcurrentHashMap

object CompositionLoader {
    private val cache = ConcurrentHashMap<String, CompositionTask>()

    fun load(context: Context, spec: UrlAnimationSpec, cacheKey: String?): CompositionTask {
        if (cacheKey == null) return CompositionTask(AnimationComposition(spec.url))
        return cache.getOrPut(cacheKey + spec.url) { CompositionTask(AnimationComposition(spec.url)) }
    }
}
