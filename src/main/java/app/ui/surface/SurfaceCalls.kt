/*
 * Exposes material3 Surface to compiled-form callers, also under the name SurfaceKt.
 */
package app.ui.surface

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import joins.callComposable

/** material3 Surface in compiled form around [content] (the values left out take their defaults). */
object SurfaceCalls {
    /**
     * JvmStatic lets callers invoke surface on the class without going through the object
     * instance.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: Any?, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            // A null modifier becomes the empty Modifier. content must be a compiled-form
            // composable lambda, which is called with the current composer and flags 0.
            @Suppress("UNCHECKED_CAST")
            val body = content as (Composer, Int) -> Any?
            Surface(modifier ?: Modifier) { body(currentComposer, 0) }
        }
}

typealias SurfaceKt = SurfaceCalls
