// Compose runtime: ComposableLambda and rememberComposableLambda(key, tracked = true, block), called in compiled form.
package composables

import androidx.compose.runtime.Composer

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    fun remember(key: Int, composer: Composer, block: Any): ComposableLambda =
        lambdas.ComposableLambdas.rememberComposableLambda(key, composer, block)
}
