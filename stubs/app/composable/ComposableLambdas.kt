// Compose runtime: rememberComposableLambda(key, tracked = true, block), called in compiled form.
package app.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    fun rememberLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
        lambdas.ComposableLambdas.rememberComposableLambda(key, composer, block)
}
