// Compose runtime: rememberComposableLambda(key, tracked = true, block), called in compiled form (also as
// composableLambda).
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda as runtimeRememberComposableLambda
import joins.callComposable

object ComposableLambdas {
    fun rememberComposableLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
        callComposable(composer) { runtimeRememberComposableLambda(key, true, block) }

    fun composableLambda(key: Int, composer: Composer, block: Any): ComposableLambda = rememberComposableLambda(key, composer, block)
}
